package com.zenrovel.sdk.cashbutton.core.entity.network.response.invite

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The user's own invite code, the cash an invite pays and whether the user has entered a friend's code. */
class ResInviteCode : EnvelopeSuccess() {
    var inviteCode: String = ""
        private set
    var rewardCash: Int = 0
        private set
    var isInputCode: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        inviteCode = value.optString("inviteCode")
        rewardCash = value.optInt("rewardCash")
        isInputCode = value.optBoolean("isInputCode")
    }
}
