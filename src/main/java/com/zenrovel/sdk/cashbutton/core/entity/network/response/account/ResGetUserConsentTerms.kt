package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** Whether the channeling user agreed to hand over their profile. */
class ResGetUserConsentTerms : EnvelopeSuccess() {
    var agreement: Boolean = false
        private set
    var applyDateTime: String = ""
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        agreement = value.optBoolean("agreement")
        applyDateTime = value.optString("applyDateTime")
    }
}
