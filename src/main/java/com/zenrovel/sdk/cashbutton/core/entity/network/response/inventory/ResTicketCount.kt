/*
 * Reads the number of cash tickets from the response body, 0 when the key is absent or not a
 * number.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** How many cash tickets the user holds. */
class ResTicketCount : EnvelopeSuccess() {
    var cashTicketCount: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        cashTicketCount = value.optInt("cashTicketCount")
    }
}
