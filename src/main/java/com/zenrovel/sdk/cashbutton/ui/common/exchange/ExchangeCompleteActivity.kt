/*
 * Shows the screen that follows a completed exchange and sends the user onward from it. The
 * companion start launches it, and onCreate starts a cash synchronization and wires the header
 * close action and the move button. The move button reports RESULT_OK and opens the dashboard on
 * the offerwall tab, while cash-update events refresh the header balance. Back presses are
 * swallowed, so the screen is left only through those two controls.
 */
package com.zenrovel.sdk.cashbutton.ui.common.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventListener
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyExchangeCompleteActivityBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

class ExchangeCompleteActivity : AppBaseActivity<AvtcbLyExchangeCompleteActivityBinding>() {

    companion object {
        @JvmStatic
        fun onMoveButtonClick(activity: ExchangeCompleteActivity, view: android.view.View?) {
            // Triggers the move button's own listener, so callers get the same result-and-navigate
            // path as a tap.
            activity.binding?.avtCpEcaButtonMove?.performClick()
        }

        const val NAME = "ExchangeCompleteActivity"

        const val CODE = "00000"
        fun start(activity: Activity, closeCurrent: Boolean = false) {
            activity.start(
                Intent(activity, ExchangeCompleteActivity::class.java).apply {
                    // With FLAG_ACTIVITY_FORWARD_RESULT, a result set here goes to whatever
                    // started the launching activity.
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                },
                ActivityTransitionType.NONE.value,
                closeCurrent
            )
        }
    }

    override val eventObserver: FlowerEventListener = object : FlowerEventListener {
        override fun onAction(action: FlowerAction, extras: Bundle) {
            when (action) {
                FlowerAction.ACTION_NAME_CASH_UPDATE -> {
                    // Refreshes only while the base class reports the screen as available.
                    if (available) {
                        LogTracer.i { "${activityName} -> Flower.ACTION_NAME_CASH_UPDATE" }
                        binding?.avtCpEcaHeader?.refreshBalance()
                    }
                }
                else -> {
                    LogTracer.i { "${activityName} -> Flower.Action::${action.name}" }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback ignores both values it receives.
        AppDataStore.Cash.synchronization { _, _ -> }
        binding?.avtCpEcaHeader?.actionClose {
            finish()
        }
        binding?.avtCpEcaButtonMove?.setOnClickListener {
            // The result is set before leaving, and passing true closes this screen.
            setResult(Activity.RESULT_OK)
            AvtDashBoardMainActivity.start(
                this, MainParcel(BottomTabMenuType.OFFERWALL), true
            )
        }
    }

    /**
     * Leaving out the super call keeps the screen open on back.
     */
    override fun onBackPressed() {
        // Back press is ignored on this screen
    }
}
