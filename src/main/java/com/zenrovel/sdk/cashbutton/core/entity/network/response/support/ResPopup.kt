package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.toStringValue
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject

/** Notice popups the server wants shown, in order. */
class ResPopup : EnvelopeSuccess() {
    data class PopupItem(
        val popupID: String,
        val title: String,
        val message: String,
        val imageUrl: String,
        val landingUrl: String,
    )

    val popupItems = arrayListOf<PopupItem>()

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).optJSONArray("popups")?.until { item ->
            popupItems.add(
                PopupItem(
                    popupID = item.toStringValue("popupID"),
                    title = item.toStringValue("title"),
                    message = item.toStringValue("message"),
                    imageUrl = item.toStringValue("imageUrl"),
                    landingUrl = item.toStringValue("landingUrl"),
                )
            )
        }
    }
}
