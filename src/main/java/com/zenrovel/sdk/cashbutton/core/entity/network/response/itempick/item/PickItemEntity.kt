package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item

/** A product that can be picked or bought with cash. */
data class PickItemEntity(
    val itemID: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val cash: Int = 0,
)
