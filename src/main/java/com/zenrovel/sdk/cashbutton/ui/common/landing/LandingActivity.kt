/*
 * A trampoline activity with no content of its own. It hands the notification's landing extras to
 * LandingHelper.requestLanding, opens one of three screens chosen by the intent action, and then
 * finishes itself within the same onCreate.
 */
package com.zenrovel.sdk.cashbutton.ui.common.landing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.cashbox.CashBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteListActivity

/** Receives landings from notifications and routes them. */
class LandingActivity : AppRootActivity() {

    /**
     * An empty companion with no members.
     */
    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, "")
        // This runs only when a "landing" extra is present; a missing "landingDetail" is passed as
        // an empty string.
        intent?.getStringExtra("landing")?.let { com.zenrovel.sdk.cashbutton.core.common.LandingHelper.requestLanding(it, intent?.getStringExtra("landingDetail") ?: "") }
        // The SDK notification's areas (NotificationConfig) land here with these actions.
        when (intent?.action) {
            // A null or unrecognised action opens nothing, and the activity still finishes below.
            LandingHelper.Broadcaster.LANDING_LAUNCHED_CASH_BUTTON -> AvtDashBoardMainActivity.start(this)
            LandingHelper.Broadcaster.LANDING_LAUNCHED_CASH_ROULETTE -> RouletteListActivity.start(this)
            LandingHelper.Broadcaster.LANDING_LAUNCHED_CASH_BOX -> CashBoxViewActivity.start(this)
        }
        // The activity finishes on every path, so it never stays on the back stack behind the
        // screen it opened.
        finish()
    }
}
