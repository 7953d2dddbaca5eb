/*
 * Parses one offer wall ad reply through the JSONExtension helpers toStringValue and toIntValue,
 * not the opt accessors the other replies use. journeyState is mapped by
 * OfferWallJourneyType.from, so any value that matches none of its codes becomes NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.toIntValue
import com.zenrovel.sdk.cashbutton.support.JSONExtension.toStringValue
import org.json.JSONObject

/** One offer wall ad as shown (impression) or after taking part: its texts, reward and the user's journey. */
class ResOfferWallImpression : EnvelopeSuccess() {
    var advertiseID: String = ""
        private set
    var title: String = ""
        private set
    var userGuide: String = ""
        private set
    var actionName: String = ""
        private set
    var reward: Int = 0
        private set
    var journeyState: OfferWallJourneyType = OfferWallJourneyType.NONE
        private set
    var message: String = ""
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        advertiseID = value.toStringValue(key = "advertiseID")
        title = value.toStringValue(key = "title")
        userGuide = value.toStringValue(key = "userGuide")
        actionName = value.toStringValue(key = "actionName")
        reward = value.toIntValue(key = "reward")
        // For example, a journeyState of 2 becomes COMPLETED_REWARDED and 7 becomes NONE.
        journeyState = OfferWallJourneyType.from(value.toIntValue(key = "journeyState"))
        message = value.toStringValue(key = "message")
    }
}
