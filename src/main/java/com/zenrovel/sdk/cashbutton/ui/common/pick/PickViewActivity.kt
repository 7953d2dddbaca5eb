/*
 * Sets up the simple screen with the pick word as its title; its close handler just finishes the
 * activity.
 */
package com.zenrovel.sdk.cashbutton.ui.common.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** One picked product. */
class PickViewActivity : AppRootActivity() {

    companion object {
        /**
         * Static for Java callers; the view argument is ignored and the target activity is
         * finished.
         */
        @JvmStatic
        fun onCloseClick(target: PickViewActivity, view: View?) = target.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.zenrovel_string_word_pick))
    }
}
