package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType

/** Dashboard events: its items were loaded, or one was picked. */
interface IDashboardCallback {
    fun onLoaded()
    fun onSelected(itemType: DashboardItemType, itemCode: String)
}
