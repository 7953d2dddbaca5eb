package com.zenrovel.sdk.cashbutton.core.entity.cashmore

import com.zenrovel.sdk.cashbutton.core.entity.LoginType

/**
 * What another app handed over when it opened the SDK: an auth code, an OAuth code or a landing,
 * and the account data the server returned for it.
 */
data class ZenrovelAppData(
    val authCode: String = "",
    val oAuth: String = "",
    val oAuthType: String = "",
    val appID: String = "",
    val appName: String = "",
    val loginType: LoginType = LoginType.NONE,
) {
    /** How the SDK was opened: by an auth code, an OAuth code, a landing from an app, or not by another app. */
    fun entryPoint(): EntryPoint = when {
        authCode.isNotEmpty() -> EntryPoint.AUTH_CODE
        oAuth.isNotEmpty() -> EntryPoint.OAUTH
        appID.isNotEmpty() -> EntryPoint.LANDING
        else -> EntryPoint.NONE
    }

    enum class EntryPoint { NONE, LANDING, OAUTH, AUTH_CODE }

    var accountData: ZenrovelAccountData? = null
        private set

    fun setAccountData(data: ZenrovelAccountData?) {
        accountData = data
    }
}
