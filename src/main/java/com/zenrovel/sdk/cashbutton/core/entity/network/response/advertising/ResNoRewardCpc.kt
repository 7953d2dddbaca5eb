/*
 * Parses a no-reward CPC reply into its script, message and size.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** A CPC ad without reward: its script and message. */
class ResNoRewardCpc : EnvelopeSuccess() {
    var script: String = ""
        private set
    var message: String = ""
        private set
    var width: Int = 0
        private set
    var height: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        script = value.optString("script")
        message = value.optString("message")
        // width and height read 0 when absent, so a caller sizing a view from them gets a zero
        // size.
        width = value.optInt("width")
        height = value.optInt("height")
    }
}
