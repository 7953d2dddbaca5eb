/*
 * Keeps the invite code parsed from the response; it stays empty when the server omits inviteCode.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.invite

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The user's own invite code. */
class ResInviteCode : EnvelopeSuccess() {
    var inviteCode: String = ""
        private set

    override fun makeBody(responseValue: String) {
        inviteCode = JSONObject(responseValue).optString("inviteCode")
    }
}
