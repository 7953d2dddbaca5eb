package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item

/** A bank the user can transfer to. */
data class BankItemEntity(
    val bankCode: String = "",
    val bankName: String = "",
    val imageUrl: String = "",
)
