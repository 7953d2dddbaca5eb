/*
 * Parses the dashboard reply: the cash balance and one DashboardItemEntity per dashboardItems
 * element, in array order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.DashboardItemEntity

/** The dashboard's tiles and the cash balance. */
class ResDashboard : EnvelopeSuccess() {
    var cash: Int = 0
        private set
    var dashboardItems: List<DashboardItemEntity> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        cash = value.optInt("cash")
        // itemType is mapped by DashboardItemType.from. Each tile's own cash, id and imageUrl read
        // as 0 or empty when absent, and a missing array leaves the list empty.
        dashboardItems = mutableListOf<DashboardItemEntity>().also { list -> value.optJSONArray("dashboardItems")?.until { o -> list.add(DashboardItemEntity(DashboardItemType.from(o.optString("itemType")), o.optInt("cash"), o.optString("id"), o.optString("imageUrl"))) } }
    }
}
