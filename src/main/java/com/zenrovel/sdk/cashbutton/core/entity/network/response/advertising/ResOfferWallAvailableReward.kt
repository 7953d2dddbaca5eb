package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** Reward still available on the offer wall. */
class ResOfferWallAvailableReward : EnvelopeSuccess() {
    var totalAvailableReward: String = ""
        private set
    var text: String = ""
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        totalAvailableReward = value.optString("totalAvailableReward")
        text = value.optString("text")
    }
}
