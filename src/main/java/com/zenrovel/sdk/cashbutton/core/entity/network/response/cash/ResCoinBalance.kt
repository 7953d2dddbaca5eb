/*
 * Parses a coin-balance response body into three read-only fields: the waiting coins, the
 * age-verification flag and the accumulated cash.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** Coins waiting in the cash button. */
class ResCoinBalance : EnvelopeSuccess() {
    var coin: Int = 0
        private set
    var needAgeVerification: Boolean = false
        private set
    var accumulatedCash: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        // Any key that is absent leaves its field at 0 or false rather than failing.
        val value = JSONObject(responseValue)
        coin = value.optInt("coin")
        needAgeVerification = value.optBoolean("needAgeVerification")
        accumulatedCash = value.optInt("accumulatedCash")
    }
}
