/*
 * Reads the consent reply: the agreement flag and when it was applied.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject
import org.joda.time.DateTime

/** Whether the channeling user agreed to hand over their profile. */
class ResGetUserConsentTerms : EnvelopeSuccess() {
    var agreement: Boolean = false
        private set
    var applyDateTime: DateTime = DateTime(0L)
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        agreement = value.optBoolean("agreement")
        // An absent or unparsable date falls back to DateTime(0L), the epoch, instead of failing
        // the whole parse.
        applyDateTime = runCatching { DateTime.parse(value.optString("applyDateTime")) }.getOrDefault(DateTime(0L))
    }
}
