/*
 * Sets up a SimpleScreen titled for notices. The nested adapter type carries only a static click
 * handler, which opens NoticeViewActivity for the notice that was tapped.
 */
package com.zenrovel.sdk.cashbutton.ui.common.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.NoticeItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** List of notices. */
class NoticeListActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, NoticeListActivity::class.java), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.cb_screen_title_notice))
    }

    /**
     * Has no list behaviour of its own here; it only scopes the holder and its static click
     * handler.
     */
    class NoticeListAdapter {
        class ItemViewHolder {
            companion object {
                /** Opens the notice. */
                @JvmStatic
                fun onNoticeItemClick(activity: NoticeListActivity, item: NoticeItemEntity, view: View?) {
                    // Only the notice's ID is passed on, wrapped in a NoticeParcel, so the view
                    // screen gets nothing else from the list item.
                    NoticeViewActivity.start(activity, NoticeParcel(item.noticeID))
                }
            }
        }
    }
}
