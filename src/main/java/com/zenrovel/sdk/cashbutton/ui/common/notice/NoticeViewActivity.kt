/*
 * Sets up a SimpleScreen for one notice. start puts the NoticeParcel under "parcel:notice", and
 * onCreate sets the same title as the notice list.
 */
package com.zenrovel.sdk.cashbutton.ui.common.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** One notice (NoticeParcel). */
class NoticeViewActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity, parcel: NoticeParcel) {
            // Extras are set here under the key "parcel:notice".
            activity.start(Intent(activity, NoticeViewActivity::class.java).putExtra("parcel:notice", parcel), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares the notice list's title resource.
        SimpleScreen.setUp(this, getString(R.string.cb_screen_title_notice))
    }
}
