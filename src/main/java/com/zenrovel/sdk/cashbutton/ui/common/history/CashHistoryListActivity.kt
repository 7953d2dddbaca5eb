/*
 * Requests the cash history when created and adds one TextView per entry straight into the
 * screen's content container, in reversed server order. A failure shows a toast and adds no rows.
 */
package com.zenrovel.sdk.cashbutton.ui.common.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashHistory
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** History of the cash the user earned and used, newest first, from the server. */
class CashHistoryListActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, CashHistoryListActivity::class.java), ActivityTransitionType.NONE.value)
        }

        /**
         * The clicked view is ignored; this just closes the screen.
         */
        @JvmStatic
        fun onClick(target: CashHistoryListActivity, view: View?) = target.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = SimpleScreen.setUp(this, getString(R.string.cb_screen_title_cash_history))
        ApiCash.getHistory(object : IEnvelopeCallback<ResCashHistory> {
            override fun onSuccess(success: ResCashHistory) {
                // Stops if the screen is no longer alive when the response arrives, so no views
                // are added to a dead screen.
                if (!isAlive()) return
                // asReversed is a reversed view of the server's list, not a copy, so [A, B, C] is
                // added as C, B, A. The "%+d" format always prints a sign: 500 shows "+500", -200
                // "-200" and 0 "+0".
                success.historyList.asReversed().forEach { (text, amount) ->
                    content.addView(TextView(this@CashHistoryListActivity).apply { this.text = "$text ${"%+d".format(amount)}" })
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // The failure only toasts and is not retried.
                if (isAlive()) failure.showToast(this@CashHistoryListActivity)
            }
        })
    }
}
