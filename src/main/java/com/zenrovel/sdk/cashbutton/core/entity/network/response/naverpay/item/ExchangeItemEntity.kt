package com.zenrovel.sdk.cashbutton.core.entity.network.response.naverpay.item

/** A Naver Pay exchange product. */
data class ExchangeItemEntity(
    val productID: String = "",
    val name: String = "",
    val cash: Int = 0,
)
