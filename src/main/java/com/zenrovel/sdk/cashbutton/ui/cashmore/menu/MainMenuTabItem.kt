/*
 * Draws one tab of the CashMore header as a text view showing the entity's title. The companion's
 * onMenuClicked lands on the screen named by the entity's tabType and itemID. TabType pairs each
 * tab kind with a lowercase string value.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore.menu

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHelper

/** One tab of the CashMore header; a tap lands on the tab's screen. */
internal class MainMenuTabItem(context: Context, val item: ResMain.MainMenuTabItemEntity) : TextView(context) {

    enum class TabType(val value: String) {
        ACCUMULATE("accumulate"),
        CASH_USE("cash_use"),
        EXCHANGE("exchange"),
        FEED("feed"),
        INVENTORY("inventory"),
        INVITE("invite"),
        NEWS("news"),
        OFFER_WALL("offer_wall"),
        ROULETTE("roulette"),
    }

    init {
        // The title is set once at construction; later changes to the entity do not reach the
        // view.
        text = item.title
    }

    companion object {
        /**
         * The landing is skipped when the context is not an Activity.
         */
        @JvmStatic
        fun onMenuClicked(context: Context, target: MainMenuTabItem, view: View?) {
            (context as? Activity)?.let { MainMenuHelper.landingTab(it, target.item.tabType, target.item.itemID) }
        }
    }
}
