package com.zenrovel.sdk.cashbutton.ui.common.attendancebox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Attendance box screen. */
class AttendanceBoxViewActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, AttendanceBoxViewActivity::class.java), ActivityTransitionType.NONE.value)
        }

        @JvmStatic
        fun onCloseClick(target: AttendanceBoxViewActivity, view: View?) = target.finish()

        @JvmStatic
        fun onClick(target: AttendanceBoxViewActivity, view: View?) = target.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, "Attendance box")
    }
}
