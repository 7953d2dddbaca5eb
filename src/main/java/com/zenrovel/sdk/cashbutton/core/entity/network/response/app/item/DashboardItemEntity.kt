package com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item

import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType

/** One dashboard tile: its kind, the cash it shows, its id and image. */
data class DashboardItemEntity(
    val itemType: DashboardItemType = DashboardItemType.DEFAULT_CASH,
    val cash: Int = 0,
    val id: String = "",
    val imageUrl: String = "",
)
