package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject

/** One prize of a roulette game: its id and the tickets it needs. */
data class ParticipateItem(val itemID: String, val amount: Int)

/** A roulette game: its title, image and the tickets each item needs. */
class ResRouletteGame : EnvelopeSuccess() {
    var rouletteID: String = ""
        private set
    var displayTitle: String = ""
        private set
    var imageUrl: String = ""
        private set
    var participateItems: List<ParticipateItem> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        rouletteID = value.optString("rouletteID")
        displayTitle = value.optString("displayTitle")
        imageUrl = value.optString("imageUrl")
        participateItems = mutableListOf<ParticipateItem>().also { list -> value.optJSONArray("participateItems")?.until { o -> list.add(ParticipateItem(o.optString("itemID"), o.optInt("amount"))) } }
    }
}
