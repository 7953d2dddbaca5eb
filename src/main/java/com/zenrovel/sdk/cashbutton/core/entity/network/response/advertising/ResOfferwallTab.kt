/*
 * Builds the offer wall's tab list from the tabList array, one OfferWallTabEntity per element in
 * array order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallListType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallTabEntity

/** The offer wall's tabs. */
class ResOfferwallTab : EnvelopeSuccess() {
    var tabList: List<OfferWallTabEntity> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // listType goes through OfferWallListType.from, so an unknown or absent type becomes NONE
        // rather than the entity's MIX default. sectionList is read as strings by index, and a
        // missing array gives an empty list.
        tabList = mutableListOf<OfferWallTabEntity>().also { list -> value.optJSONArray("tabList")?.until { o -> list.add(OfferWallTabEntity(o.optString("tabID"), o.optString("tabName"), OfferWallListType.from(o.optString("listType")), (0 until (o.optJSONArray("sectionList")?.length() ?: 0)).map { i -> o.getJSONArray("sectionList").getString(i) })) } }
    }
}
