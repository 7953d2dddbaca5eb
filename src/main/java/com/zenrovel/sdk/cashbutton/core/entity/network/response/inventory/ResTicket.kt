/*
 * Parses the ticket response into a ticket count and an age-verification flag.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The user's tickets. */
class ResTicket : EnvelopeSuccess() {
    var ticketCount: Int = 0
        private set
    var needAgeVerification: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        // Absent keys leave 0 tickets and no verification needed, so the body never fails for a
        // missing field.
        val value = JSONObject(responseValue)
        ticketCount = value.optInt("ticketCount")
        needAgeVerification = value.optBoolean("needAgeVerification")
    }
}
