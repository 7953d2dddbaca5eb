package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject

/** Offer walls the dashboard shows as tiles. */
class ResDashboardOfferWall : EnvelopeSuccess() {
    data class DashboardOfferWallItem(val groupCode: String, val title: String, val iconUrl: String, val reward: Int)

    val dashboardOfferWallItems = arrayListOf<DashboardOfferWallItem>()

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).optJSONArray("dashboardOfferWallItems")?.until { o ->
            dashboardOfferWallItems.add(DashboardOfferWallItem(o.optString("groupCode"), o.optString("title"), o.optString("iconUrl"), o.optInt("reward")))
        }
    }
}
