/*
 * Shows a reward ad through the activity and runs the retry callback once the ad load callback
 * reports ready.
 */
package kr.co.allabex.allabex.ui.search.tabs

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback

class ShowAdAction(
        private val activity: SearchTabsActivity,
        private val retryCallback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val adCallBack = object : AdLoadCallback {
            // The ad passed in may be null and is not read; readiness alone triggers the retry.
            override fun onAdReady(ad: AdInfo?) {
                ProgressDialogModel(msgRes = R.string.progress_search, isShowing = false)
                retryCallback()
            }
        }
        activity.showRewardAd(adCallBack)
    }
}
