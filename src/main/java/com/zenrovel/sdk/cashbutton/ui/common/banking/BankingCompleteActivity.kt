/*
 * Shows the screen that ends a banking flow. It refreshes the header balance when a cash-update
 * action arrives, and the user leaves it only through its button, which sets an OK result and
 * opens the dashboard on the offerwall tab. The start helper launches it with result forwarding.
 */
package com.zenrovel.sdk.cashbutton.ui.common.banking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventListener
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyBankingCompleteActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

public class BankingCompleteActivity : AppBaseActivity<AvtcbLyBankingCompleteActivityBinding>() {
    /**
     * Reacts only to ACTION_NAME_CASH_UPDATE and ignores every other action; the refresh runs only
     * while available is true and the binding and header exist.
     */
    override val eventObserver: FlowerEventListener = object : FlowerEventListener {
        override fun onAction(action: FlowerAction, extras: Bundle) {
            when (action) {
                FlowerAction.ACTION_NAME_CASH_UPDATE -> if (available) binding?.avtCpBcfHeader?.refreshBalance()
                else -> {}
            }
        }
    }

    /**
     * Left empty so the back key does not close this screen, which leaves the button as the only
     * exit defined here.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.avtCpBcfButtonMove?.setOnClickListener {
            if (available) {
                // Because start adds FLAG_ACTIVITY_FORWARD_RESULT, this RESULT_OK goes to the
                // activity waiting on the result of the screen that started this one.
                setResult(Activity.RESULT_OK)
                AvtDashBoardMainActivity.start(this, parcel = MainParcel(BottomTabMenuType.OFFERWALL), onlyHome = true)
            }
        }
    }

    companion object {
        const val CODE: String = "00000"
        const val NAME: String = "BankingCompleteActivity"
        /**
         * Transitions are fixed to NONE, and onlyHome is passed through unchanged.
         */
        fun start(activity: Activity, onlyHome: Boolean = false) {
            activity.start(
                intent = Intent(activity, BankingCompleteActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                },
                transitionType = ActivityTransitionType.NONE.value,
                onlyHome = onlyHome,
            )
        }
    }
}
