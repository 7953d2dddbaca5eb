/*
 * Keeps the transaction ID from an accepted exchange response.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** An exchange the server took: its transaction ID. */
class ResExchange : EnvelopeSuccess() {
    var transactionID: String = ""
        private set

    override fun makeBody(responseValue: String) {
        // An absent transactionID leaves an empty string, not null.
        transactionID = JSONObject(responseValue).optString("transactionID")
    }
}
