package com.zenrovel.sdk.cashbutton.ui.common.cashbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Cash box screen. */
class CashBoxViewActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, CashBoxViewActivity::class.java), ActivityTransitionType.NONE.value)
        }

        @JvmStatic
        fun onCloseClick(target: CashBoxViewActivity, view: View?) = target.finish()

        @JvmStatic
        fun onClick(target: CashBoxViewActivity, view: View?) = target.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, "Cash box")
    }
}
