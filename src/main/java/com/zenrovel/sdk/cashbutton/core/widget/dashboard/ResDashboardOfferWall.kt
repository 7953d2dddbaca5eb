package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject

/**
 * Offer walls the dashboard shows as tiles. The dashboard stores the whole reply and parses it
 * again later with parser.
 */
class ResDashboardOfferWall : EnvelopeSuccess() {
    data class DashboardOfferWallItem(val itemID: String, val title: String, val imageUrl: String, val amount: Int)

    val dashboardOfferWallItems = arrayListOf<DashboardOfferWallItem>()

    override fun makeBody(responseValue: String) {
        dashboardOfferWallItems.clear()
        JSONObject(responseValue).optJSONArray("dashboardOfferWallItems")?.until { o ->
            dashboardOfferWallItems.add(DashboardOfferWallItem(o.optString("itemID"), o.optString("title"), o.optString("imageUrl"), o.optInt("amount")))
        }
    }

    /** Reads a stored reply (the whole envelope, or its responseValue alone); bad text leaves the list empty. */
    fun parser(stored: String) {
        dashboardOfferWallItems.clear()
        runCatching {
            val json = JSONObject(stored)
            makeBody((json.optJSONObject("responseValue") ?: json).toString())
        }
    }
}
