/*
 * Reads the outcome of a roulette spin: whether it won, the reward text and the item ID.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject

/** Result of one roulette spin. */
class ResParticipateRoulette : EnvelopeSuccess() {
    var isWin: Boolean = false
        private set
    var rewardText: String = ""
        private set
    var itemID: String = ""
        private set

    override fun makeBody(responseValue: String) {
        // Missing keys give false and empty strings, so an absent isWin reads as a loss.
        val value = JSONObject(responseValue)
        isWin = value.optBoolean("isWin")
        rewardText = value.optString("rewardText")
        itemID = value.optString("itemID")
    }
}
