package com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** An exchange the server took: its transaction ID and the cash left. */
class ResExchange : EnvelopeSuccess() {
    var transactionID: String = ""
        private set
    var balance: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        transactionID = value.optString("transactionID")
        balance = value.optInt("balance")
    }
}
