/*
 * Reads an inventory item's ID and name from the detail response body.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** One inventory item in detail. */
class ResInventoryItem : EnvelopeSuccess() {
    var itemID: String = ""
        private set
    var name: String = ""
        private set

    override fun makeBody(responseValue: String) {
        // Either key missing leaves that field as an empty string.
        val value = JSONObject(responseValue)
        itemID = value.optString("itemID")
        name = value.optString("name")
    }
}
