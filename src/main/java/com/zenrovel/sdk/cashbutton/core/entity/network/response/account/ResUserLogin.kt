package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The SDK account the device signed in to. */
class ResUserLogin : EnvelopeSuccess() {
    var userID: String = ""
        private set
    var accessToken: String = ""
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        userID = value.optString("userID")
        accessToken = value.optString("accessToken")
    }
}
