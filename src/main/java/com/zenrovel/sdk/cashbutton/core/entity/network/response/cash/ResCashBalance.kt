/*
 * Reads the user's cash balance out of a JSON response body into balance.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The user's cash balance. */
class ResCashBalance : EnvelopeSuccess() {
    var balance: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        // A missing or non-numeric balance gives 0.
        balance = JSONObject(responseValue).optInt("balance")
    }
}
