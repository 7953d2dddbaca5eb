package com.kakao.adfit.common.inappbrowser.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import kr.co.allabex.allabex.ui.deeplink.DeepLinkActivity
import kr.co.allabex.allabex.ui.my.profile.NameAuthActivity
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity
import kr.co.allabex.allabex.worker.ScreenToastWorkManager
import timber.log.Timber

/**
 * An R8-merged click listener of the app that sits in the ad library's package. kind 10: the
 * profile's incomplete name-auth row opens NameAuthActivity; kind 19: the call-screen popup's
 * detail button opens the detected number's result and closes the popup.
 */
class OpenScreenClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            10 -> (target as ProfileInfoActivity).run {
                startActivity(Intent(this, NameAuthActivity::class.java))
            }
            19 -> (target as ScreenToastWorkManager).run {
                // Nothing happens without a detected keyword.
                val keyword = screenData?.searchKeyword ?: return
                try {
                    // Started from a worker's context, which has no task, so NEW_TASK is needed.
                    context.startActivity(Intent(context, DeepLinkActivity::class.java)
                        .putExtra("searchKeyword", keyword).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    dismissOverlay()
                    stopWork()
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
        }
    }
}
