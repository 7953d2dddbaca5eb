/*
 * Builds one menu row as a frame holding a text view with the entity's title. Init reports the row
 * to onCreated as its last step. A tap lands on the screen named by the entity's itemType and
 * itemID. MenuType pairs each menu kind with a lowercase string value.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore.menu

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHelper

/**
 * One row of the CashMore main menu. It is built from its entity and handed to onCreated once
 * ready; a tap lands on the row's screen.
 */
internal class MainMenuItem(
    context: Context,
    val position: Int,
    val item: ResMain.MainMenuItemEntity,
    onCreated: (MainMenuItem) -> Unit,
) : FrameLayout(context) {

    enum class MenuType(val value: String) {
        BuzzADNative("buzz_ad_native"),
        CashExchange("cash_exchange"),
        CashUse("cash_use"),
        Invite("invite"),
        News("news"),
        Offerwalls("offerwalls"),
        RewardCpc("reward_cpc"),
        Roulette("roulette"),
        Ticket("ticket"),
        Winner("winner"),
    }

    init {
        addView(TextView(context).apply { text = item.title })
        // The listener goes through the companion function, passing this row so the tap reads its
        // entity.
        setOnClickListener { onMenuClicked(context, this, it) }
        // onCreated runs last, after the title view and click listener are in place. The receiver
        // therefore gets a ready row, not yet attached to any parent.
        onCreated(this)
    }

    fun onResume() {}
    fun onPause() {}
    /**
     * Destroy only removes the child views; resume and pause do nothing.
     */
    fun onDestroy() {
        removeAllViews()
    }

    companion object {
        /**
         * The landing is skipped when the context is not an Activity.
         */
        @JvmStatic
        fun onMenuClicked(context: Context, target: MainMenuItem, view: View?) {
            (context as? Activity)?.let { MainMenuHelper.landingTab(it, target.item.itemType, target.item.itemID) }
        }
    }
}
