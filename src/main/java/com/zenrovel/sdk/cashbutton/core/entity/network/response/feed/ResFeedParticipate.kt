/*
 * Wraps the landing URL from a feed participation response in a FeedParticipateData.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.feed

import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedParticipateData
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** A joined feed ad: where it lands. */
class ResFeedParticipate : EnvelopeSuccess() {
    /**
     * Empty landing URL until makeBody runs.
     */
    var feedParticipateEntity: FeedParticipateData = FeedParticipateData()
        private set

    override fun makeBody(responseValue: String) {
        // An absent landingUrl yields an empty string in the data object.
        feedParticipateEntity = FeedParticipateData(JSONObject(responseValue).optString("landingUrl"))
    }
}
