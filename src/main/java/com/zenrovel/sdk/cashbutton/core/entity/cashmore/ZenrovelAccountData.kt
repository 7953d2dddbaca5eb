package com.zenrovel.sdk.cashbutton.core.entity.cashmore

/** Keys of the partner app account the user signed in to from another app. */
data class ZenrovelAccountData(
    val appID: String = "",
    val appSecret: String = "",
    val appName: String = "",
    val accessToken: String = "",
)
