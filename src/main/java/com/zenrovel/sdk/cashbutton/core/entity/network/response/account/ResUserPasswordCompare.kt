package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** Whether the entered password matched. */
class ResUserPasswordCompare : EnvelopeSuccess() {
    var result: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        result = value.optBoolean("result")
    }
}
