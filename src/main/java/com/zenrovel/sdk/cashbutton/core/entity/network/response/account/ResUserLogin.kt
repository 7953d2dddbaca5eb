package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The SDK account the device signed in to. */
class ResUserLogin : EnvelopeSuccess() {
    var userID: String = ""
        private set
    var accessToken: String = ""
        private set
    /** GUEST until the account is linked to a phone or an outside sign-in. */
    var providerType: UserProviderType = UserProviderType.NONE
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        userID = value.optString("userID")
        accessToken = value.optString("accessToken")
        providerType = UserProviderType.from(value.optString("providerType"))
    }
}
