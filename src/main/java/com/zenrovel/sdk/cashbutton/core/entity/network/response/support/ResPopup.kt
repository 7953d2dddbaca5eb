/*
 * Collects the notice popups from the popups array into popupItems, keeping the array's order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.toStringValue
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject

/** Notice popups the server wants shown, in order. */
class ResPopup : EnvelopeSuccess() {
    /**
     * A fixed list that makeBody appends to rather than replaces, so each further parse adds
     * entries after the existing ones.
     */
    val popupItems = arrayListOf<PopupItemEntity>()

    override fun makeBody(responseValue: String) {
        // Without a popups array nothing is added; each field is read through toStringValue from
        // the popup's object.
        JSONObject(responseValue).optJSONArray("popups")?.until { item ->
            popupItems.add(
                PopupItemEntity(
                    popupID = item.toStringValue("popupID"),
                    title = item.toStringValue("title"),
                    imageUrl = item.toStringValue("imageUrl"),
                    landing = item.toStringValue("landing"),
                    landingDetail = item.toStringValue("landingDetail"),
                    displayType = item.toStringValue("displayType"),
                )
            )
        }
    }
}
