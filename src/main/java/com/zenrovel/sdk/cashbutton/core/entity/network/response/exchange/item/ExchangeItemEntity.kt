package com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.item

/** An exchange product (cash to gift card or pay). */
data class ExchangeItemEntity(
    val productID: String = "",
    val name: String = "",
    val cash: Int = 0,
)
