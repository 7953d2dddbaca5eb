/*
 * Builds the list of roulette games from the rouletteList array of the response body.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity

/** The roulette games. */
class ResRouletteList : EnvelopeSuccess() {
    var rouletteList: List<RouletteGameEntity> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // A missing array leaves no games; each game's ID, title and image URL default to empty
        // strings.
        rouletteList = mutableListOf<RouletteGameEntity>().also { list -> value.optJSONArray("rouletteList")?.until { o -> list.add(RouletteGameEntity(o.optString("rouletteID"), o.optString("displayTitle"), o.optString("imageUrl"))) } }
    }
}
