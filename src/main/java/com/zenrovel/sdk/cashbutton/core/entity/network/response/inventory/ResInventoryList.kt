/*
 * Builds the user's inventory from the inventoryList array, one InventoryItemEntity per element.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity

/** The items the user holds. */
class ResInventoryList : EnvelopeSuccess() {
    var inventoryList: List<InventoryItemEntity> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // Without an inventoryList array the result is an empty list; each element's ID, name and
        // image URL default to empty strings when absent.
        inventoryList = mutableListOf<InventoryItemEntity>().also { list -> value.optJSONArray("inventoryList")?.until { o -> list.add(InventoryItemEntity(o.optString("itemID"), o.optString("name"), o.optString("imageUrl"))) } }
    }
}
