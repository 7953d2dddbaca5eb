/*
 * Maps Kotlin parameters onto query keys; the shopping call sends mid, optionalBirth and
 * optionalGender as mid, birthday and gender. Both list calls drop a null adid or cursor from the
 * URL, so a page asked for with a null cursor carries no cursor key. count and limit go as decimal
 * strings.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.ResFeedListEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.ResFeedParticipate
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/** Feed endpoints of the SDK's server: the content and shopping lists and joining an ad. */
object ApiFeed {
    /** Content feed page. */
    fun getList(
        adid: String?, count: Int, cursor: String?, mediationId: String, birthday: String, gender: String,
        listener: IEnvelopeCallback<ResFeedListEntity>,
    ) = Envelope.get(
        "feed/content",
        mapOf("adid" to adid, "count" to count, "cursor" to cursor, "mediationId" to mediationId, "birthday" to birthday, "gender" to gender),
        ::ResFeedListEntity, listener
    )

    /** Shopping feed page. */
    fun getShoppingList(
        adid: String?, limit: Int, cursor: String?, mid: String, optionalBirth: String, optionalGender: String,
        callback: IEnvelopeCallback<ResFeedListEntity>,
    ) = Envelope.get(
        "feed/shopping",
        mapOf("adid" to adid, "limit" to limit, "cursor" to cursor, "mid" to mid, "birthday" to optionalBirth, "gender" to optionalGender),
        ::ResFeedListEntity, callback
    )

    /**
     * Two similar keys are sent side by side: adId takes the parameter adId and adid takes the
     * parameter adid, so swapping the arguments changes what the server receives. All four go in
     * the JSON body.
     */
    fun postParticipate(adId: String, adid: String, payload: String, placementID: String, callback: IEnvelopeCallback<ResFeedParticipate>) =
        Envelope.post(
            "feed/participate",
            mapOf("adId" to adId, "adid" to adid, "payload" to payload, "placementID" to placementID),
            ::ResFeedParticipate, callback
        )
}
