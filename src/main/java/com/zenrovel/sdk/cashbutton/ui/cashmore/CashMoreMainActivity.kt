/*
 * Opens the CashMore screen on the shared simple layout, titled label_cb_collect_more, and lets
 * callers refresh the cash button's coin count after an account change.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** The CashMore main screen (channeling). */
class CashMoreMainActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            // Starts through the start extension with the NONE transition value.
            activity.start(Intent(activity, CashMoreMainActivity::class.java), ActivityTransitionType.NONE.value)
        }
    }

    /** Refreshes the cash button after the account changed. */
    fun initCashButton() {
        // Nothing happens when the view model holds no cash button layout.
        com.zenrovel.sdk.cashbutton.CashButtonSetting.cashButtonViewModel.cashButtonLayout?.refreshCoin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.label_cb_collect_more))
    }
}
