package com.zenrovel.sdk.cashbutton.core.entity.banking

/** A bank account the user recently transferred to. */
data class BankingRecentlyEntity(
    val bankCode: String,
    val bankName: String,
    val bankIcon: String,
    val imageUrl: String,
    val bankAccountName: String,
    val bankAccountNumber: String,
)
