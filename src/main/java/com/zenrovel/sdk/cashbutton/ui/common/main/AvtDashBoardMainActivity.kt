/*
 * The dashboard screen, opened with a MainParcel. The parcel's bottomTabMenuType sets the tab
 * label and picks which fragment fills cb_dashboard_fragment: FEED, INVENTORY and OFFERWALL each
 * have one, and any other type leaves the container empty. The coin balance is written once at
 * creation from AppDataStore.Coin.balance. The DashboardContentsView is initialised and then loads
 * its items. On every resume the cash balance is re-synced from the server and pushed into the
 * contents view. Two start overloads exist: one for an Activity, using the start extension, and
 * one for any Context, which sets intent flags itself.
 */
package com.zenrovel.sdk.cashbutton.ui.common.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.content.Context
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointServerText
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.dashboard.DashboardContentsView
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.FeedSectionFragment
import com.zenrovel.sdk.cashbutton.ui.common.inventory.InventoryMainFragment
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallMainFragment

/** The cash button's dashboard: shows the coin balance, the tab it was opened on and the server's dashboard items. */
class AvtDashBoardMainActivity : AppRootActivity() {

    companion object {
        /**
         * When called with an Activity and without onlyHome, Kotlin picks this more specific
         * overload over the Context one.
         */
        fun start(activity: Activity, parcel: MainParcel = MainParcel(), isFinish: Boolean = false) {
            activity.start(
                Intent(activity, AvtDashBoardMainActivity::class.java).putExtra(MainParcel.KEY, parcel),
                ActivityTransitionType.NONE.value,
                isFinish
            )
        }

        /**
         * From any context; onlyHome clears the screens above an open dashboard, isFinish closes
         * the calling activity.
         */
        fun start(context: Context, parcel: MainParcel = MainParcel(), onlyHome: Boolean = false, isFinish: Boolean = false) {
            // Starts the activity directly with startActivity, so no transition type is applied.
            context.startActivity(
                Intent(context, AvtDashBoardMainActivity::class.java).putExtra(MainParcel.KEY, parcel).apply {
                    // With CLEAR_TOP and SINGLE_TOP, if a dashboard is already in the task, the
                    // screens above it are removed and that instance receives the intent instead
                    // of a new one being created.
                    if (onlyHome) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Starting an activity from a non-activity context needs NEW_TASK.
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
            // isFinish has no effect when the context is not an Activity.
            if (isFinish) (context as? Activity)?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cb_activity_dashboard_main)
        // A missing or unreadable extra falls back to a default MainParcel, so the screen still
        // opens.
        val parcel = extraParcel<MainParcel>(MainParcel.KEY) ?: MainParcel()
        findViewById<TextView>(R.id.cb_dashboard_tab).text = getString(parcel.bottomTabMenuType.word).getInAppPointServerText()
        // Written only here; onResume refreshes the contents view's balance, not this text.
        findViewById<TextView>(R.id.cb_dashboard_balance).text = getString(R.string.cb_screen_dashboard_coin_balance, AppDataStore.Coin.balance)
        findViewById<android.view.View>(R.id.cb_dashboard_close).setOnClickListener { finish() }
        findViewById<DashboardContentsView>(R.id.cb_dashboard_contents).apply {
            // init runs before loadItems, so the view has its host activity before it loads.
            init(this@AvtDashBoardMainActivity)
            loadItems()
        }
        // The FEED tab shows the feed sections (FeedSectionFragment needs this activity as its host).
        if (parcel.bottomTabMenuType == BottomTabMenuType.FEED) {
            // replace clears anything already in the container, so on recreation a fragment the
            // system restored is swapped for a new one.
            supportFragmentManager.beginTransaction().replace(R.id.cb_dashboard_fragment, FeedSectionFragment.createInstance()).commit()
        }
        // These are separate ifs rather than a when, but the parcel holds a single type, so at
        // most one fragment is added.
        if (parcel.bottomTabMenuType == BottomTabMenuType.INVENTORY) {
            supportFragmentManager.beginTransaction().replace(R.id.cb_dashboard_fragment, InventoryMainFragment()).commit()
        }
        if (parcel.bottomTabMenuType == BottomTabMenuType.OFFERWALL) {
            supportFragmentManager.beginTransaction().replace(R.id.cb_dashboard_fragment, OfferWallMainFragment()).commit()
        }
    }

    /** Back from a screen that earned cash (a feed ad joined): the cash tile shows the server's balance. */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first. The second callback value is not used, and
        // the update is skipped once the screen is finishing.
        AppDataStore.Cash.synchronization { balance, _ ->
            if (!isFinishing) findViewById<DashboardContentsView>(R.id.cb_dashboard_contents).updateBalance(balance)
        }
    }
}
