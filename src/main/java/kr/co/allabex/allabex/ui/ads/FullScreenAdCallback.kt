/*
 * Reacts to a rewarded full-screen ad on a RewardAdController being shown or closed. Showing ends
 * the controller's session. Closing drops the ad, reports to the callback, and starts a new AdMob
 * load.
 */
package kr.co.allabex.allabex.ui.ads

import com.google.android.gms.ads.FullScreenContentCallback
import timber.log.Timber

class FullScreenAdCallback(
    private val activity: RewardAdController,
    private val callback: AdLoadCallback,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.rewardedAd = null
        Timber.d("onAdDismissedFullScreenContent")
        // If a reward was earned and rewardInfo has a url, the callback runs twice: first with
        // null, then with rewardInfo.
        if (activity.rewardEarned) {
            callback.onAdReady(null)
        }
        activity.rewardInfo?.also {
            if (it.url != null) {
                callback.onAdReady(it)
            }
        }
        activity.initAdMob(callback)
    }

    override fun onAdShowedFullScreenContent() {
        Timber.d("onAdShowedFullScreenContent")
        activity.stopSession()
    }

}
