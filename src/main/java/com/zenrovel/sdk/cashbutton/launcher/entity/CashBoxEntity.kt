package com.zenrovel.sdk.cashbutton.launcher.entity

/** Cash box state handed to the partner app. */
data class CashBoxEntity(
    val isAvailable: Boolean = false,
    val boxCount: Int = 0,
)
