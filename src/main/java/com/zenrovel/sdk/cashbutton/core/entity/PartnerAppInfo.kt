package com.zenrovel.sdk.cashbutton.core.entity

/** The partner app's package, label and version, read once at start. */
data class PartnerAppInfo(
    val packageName: String = "",
    val appName: String = "",
    val appVersionName: String = "",
    val appVersionCode: Long = 0L,
)
