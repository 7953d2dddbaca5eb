/*
 * Shows the maintenance notice screen with its title; both the companion's onCloseClick and the
 * instance onInspectionClicked simply finish it.
 */
package com.zenrovel.sdk.cashbutton.ui.common.inspection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Maintenance notice shown while the service is being inspected. */
class InspectionActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, InspectionActivity::class.java), ActivityTransitionType.NONE.value)
        }

        /**
         * The static close handler takes the screen as target and ignores the view.
         */
        @JvmStatic
        fun onCloseClick(target: InspectionActivity, view: View?) = target.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.cb_screen_title_inspection))
    }

    /**
     * The inspection setting and clicked view are ignored; any click routed here closes the
     * notice.
     */
    fun onInspectionClicked(setting: InspectionSetting, view: View?) = finish()
}
