package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The user's cash history, oldest first: what happened ("text") and by how much ("amount"). */
class ResCashHistory : EnvelopeSuccess() {
    var historyList: List<Pair<String, Int>> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val list = JSONObject(responseValue).optJSONArray("historyList")
        historyList = (0 until (list?.length() ?: 0)).map { list!!.getJSONObject(it).run { optString("text") to optInt("amount") } }
    }
}
