package com.zenrovel.sdk.cashbutton.core.entity.terms

/** One terms document of the terms list. */
data class TermsEntity(
    val termsType: String = "",
    val title: String = "",
    val url: String = "",
)
