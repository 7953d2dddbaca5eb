/*
 * Parses the banking reply: the inspect block, the fromUseCashMenu flag and the product list.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item.ProductItemEntity

/** Banking products and whether banking is under inspection. */
class ResProductEntity : EnvelopeSuccess() {
    /** Whether banking is open, and the notice shown while it is not. */
    data class Inspect(val available: Boolean = true, val maintenanceMsg: String = "")

    var inspect: Inspect = Inspect()
        private set
    var fromUseCashMenu: Boolean = false
        private set
    var productList: List<ProductItemEntity> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // Without an inspect object, banking counts as available, since both the fallback
        // Inspect() and the available default inside it are true.
        inspect = value.optJSONObject("inspect")?.let { Inspect(it.optBoolean("available", true), it.optString("maintenanceMsg")) } ?: Inspect()
        fromUseCashMenu = value.optBoolean("fromUseCashMenu")
        // Each product reads productID, name, cash, won and iconUrl, with 0 or empty for absent
        // keys; a missing array gives an empty list.
        productList = mutableListOf<ProductItemEntity>().also { list -> value.optJSONArray("productList")?.until { o -> list.add(ProductItemEntity(o.optString("productID"), o.optString("name"), o.optInt("cash"), o.optInt("won"), o.optString("iconUrl"))) } }
    }
}
