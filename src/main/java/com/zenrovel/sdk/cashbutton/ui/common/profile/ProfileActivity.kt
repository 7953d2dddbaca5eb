/*
 * Profile screen: onCreate sets up the simple screen with the profile title, and the static click
 * handler finishes it.
 */
package com.zenrovel.sdk.cashbutton.ui.common.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** The user's SDK profile. */
class ProfileActivity : AppRootActivity() {

    companion object {
        /**
         * Any click routed here closes the screen; the view is not read.
         */
        @JvmStatic
        fun onClick(target: ProfileActivity, view: View?) = target.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.cb_screen_title_profile))
    }
}
