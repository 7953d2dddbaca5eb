/*
 * Shows the phone verification screen on the shared simple layout, titled
 * cb_screen_title_verify_phone.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Phone number verification. */
class VerifyPhoneNumberActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            // Starts through the start extension with the NONE transition value.
            activity.start(Intent(activity, VerifyPhoneNumberActivity::class.java), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared layout's close button finishes this activity.
        SimpleScreen.setUp(this, getString(R.string.cb_screen_title_verify_phone))
    }
}
