/*
 * Builds the Naver Pay product list from productList, using this package's own ExchangeItemEntity
 * rather than the exchange package's.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.naverpay

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.network.response.naverpay.item.ExchangeItemEntity

/** The Naver Pay point products. */
class ResNaverPayProduct : EnvelopeSuccess() {
    var productList: List<ExchangeItemEntity> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // An absent array leaves the list empty; each product's missing fields read as empty
        // strings or 0 cash.
        productList = mutableListOf<ExchangeItemEntity>().also { list -> value.optJSONArray("productList")?.until { o -> list.add(ExchangeItemEntity(o.optString("productID"), o.optString("name"), o.optInt("cash"))) } }
    }
}
