/*
 * Reads the offer wall's total reward still available and its display text.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** Reward still available on the offer wall. */
class ResOfferWallAvailableReward : EnvelopeSuccess() {
    var totalAvailableReward: Int = 0
        private set
    var text: String = ""
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // An absent or non-numeric total reads 0.
        totalAvailableReward = value.optInt("totalAvailableReward")
        text = value.optString("text")
    }
}
