package com.zenrovel.sdk.cashbutton.launcher.entity

/** Balance figures handed to the partner app: coin is display text, cash and ticket are counts. */
data class ResourceEntity(
    val coin: String = "-",
    val cash: Int = 0,
    val ticket: Int = 0,
)
