package com.zenrovel.sdk.cashbutton.core.entity.network.response

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** A reward the server paid (an opened box, an invite code), as the text to show. */
class ResReward : EnvelopeSuccess() {
    var rewardText: String = ""
        private set

    override fun makeBody(responseValue: String) {
        rewardText = JSONObject(responseValue).optString("rewardText")
    }
}
