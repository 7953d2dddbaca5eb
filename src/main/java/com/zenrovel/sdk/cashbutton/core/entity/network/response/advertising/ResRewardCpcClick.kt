/*
 * Reads the verified click's reward amount and message; reward reads 0 and message is empty when
 * absent.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** Verified reward CPC click. */
class ResRewardCpcClick : EnvelopeSuccess() {
    var reward: Int = 0
        private set
    var message: String = ""
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // A zero reward cannot be told apart from a missing one.
        reward = value.optInt("reward")
        message = value.optString("message")
    }
}
