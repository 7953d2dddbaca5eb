/*
 * Keeps the verification ID the server returns after sending a phone verification.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.verification

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** A phone verification that was sent. */
class ResVerificationCode : EnvelopeSuccess() {
    var verificationID: String = ""
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // Empty when the response lacks verificationID.
        verificationID = value.optString("verificationID")
    }
}
