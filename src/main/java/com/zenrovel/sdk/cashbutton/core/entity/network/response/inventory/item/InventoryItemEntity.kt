package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item

/** One item in the user's inventory. */
data class InventoryItemEntity(
    val itemID: String = "",
    val name: String = "",
    val imageUrl: String = "",
)
