/*
 * Shows a completion screen whose only way out is a move button. That button sets a result code
 * and opens the dashboard on the offerwall tab, finishing this screen. While the screen is shown,
 * cash-update actions refresh the header balance. The companion launches it with result forwarding
 * and lets callers trigger the move button from code.
 */
package com.zenrovel.sdk.cashbutton.ui.common.naverpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventListener
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyNaverPayCompleteActivityBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

internal class NaverPayCompleteActivity : AppBaseActivity<AvtcbLyNaverPayCompleteActivityBinding>() {

    override val eventObserver: FlowerEventListener = object : FlowerEventListener {
        override fun onAction(action: FlowerAction, extras: Bundle) {
            when (action) {
                FlowerAction.ACTION_NAME_CASH_UPDATE -> {
                    // Refreshes only while available is true; if the binding is null the call is
                    // skipped.
                    if (available) {
                        LogTracer.i { "$activityName -> Flower.ACTION_NAME_CASH_UPDATE" }
                        binding?.avtCpNpcaHeader?.refreshBalance()
                    }
                }

                else -> Unit
            }
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.avtCpNpcaButtonMove?.setOnClickListener {
            // Because start adds FLAG_ACTIVITY_FORWARD_RESULT, this result goes to the activity
            // that started the launcher, not to the launcher itself.
            setResult(30001)
            AvtDashBoardMainActivity.start(
                activity = this,
                parcel = MainParcel(bottomTabMenuType = BottomTabMenuType.OFFERWALL),
                isFinish = true
            )
        }
    }

    companion object {
        @JvmStatic
        fun onMoveButtonClick(activity: NaverPayCompleteActivity, view: android.view.View?) {
            // Runs the same listener set in onCreate; does nothing if the binding or button is
            // null.
            activity.binding?.avtCpNpcaButtonMove?.performClick()
        }

        val NAME: String = "NaverPayCompleteActivity"
        const val CODE = "00000"

        fun start(
            activity: Activity,
            isFinish: Boolean = false
        ) {
            activity.start(
                intent = Intent(activity, NaverPayCompleteActivity::class.java).apply {
                    // Moves the launching activity's reply target to this screen, so the result
                    // set by the move button reaches the original caller.
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                },
                transitionType = ActivityTransitionType.NONE.value,
                isFinish = isFinish
            )
        }
    }
}
