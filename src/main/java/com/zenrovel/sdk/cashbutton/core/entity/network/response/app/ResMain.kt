/*
 * Parses the main menu reply into three feature flags and two lists, tabItems and menuItems, each
 * built from its JSON array in array order. Both lists are new ArrayLists on every makeBody, so a
 * second parse replaces them rather than appending.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject

/** The CashMore main menu: its header tabs, its rows and which features are on. */
class ResMain : EnvelopeSuccess() {
    /** A header tab; tabType is one of MainMenuTabItem.TabType's values. */
    data class MainMenuTabItemEntity(val tabType: String, val title: String, val iconUrl: String, val itemID: String)

    /** A menu row; itemType is one of MainMenuItem.MenuType's values. */
    data class MainMenuItemEntity(val itemType: String, val title: String, val iconUrl: String, val itemID: String, val use: Boolean)

    var tabItems: ArrayList<MainMenuTabItemEntity> = arrayListOf()
        private set
    var menuItems: ArrayList<MainMenuItemEntity> = arrayListOf()
        private set
    var useAccumulate: Boolean = false
        private set
    var useRoulette: Boolean = false
        private set
    var useCashUse: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // The three flags default to false, so a feature is off unless the server turns it on.
        useAccumulate = value.optBoolean("useAccumulate")
        useRoulette = value.optBoolean("useRoulette")
        useCashUse = value.optBoolean("useCashUse")
        tabItems = arrayListOf<MainMenuTabItemEntity>().also { list ->
            value.optJSONArray("tabItems")?.until { o ->
                list.add(MainMenuTabItemEntity(o.optString("tabType"), o.optString("title"), o.optString("iconUrl"), o.optString("itemID")))
            }
        }
        menuItems = arrayListOf<MainMenuItemEntity>().also { list ->
            value.optJSONArray("menuItems")?.until { o ->
                list.add(MainMenuItemEntity(o.optString("itemType"), o.optString("title"), o.optString("iconUrl"), o.optString("itemID"), o.optBoolean("use", true)))
            }
        }
    }
}
