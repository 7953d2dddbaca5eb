package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item

/** A banking product: the cash it costs, its price in won and its bank's icon. */
data class ProductItemEntity(
    val productID: String = "",
    val name: String = "",
    val cash: Int = 0,
    val won: Int = 0,
    val iconUrl: String = "",
    var bgResId: Int = 0,
)
