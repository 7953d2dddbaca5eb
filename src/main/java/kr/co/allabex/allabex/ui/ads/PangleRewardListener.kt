/*
 * Receives Pangle rewarded ad events for a RewardAdController. onUserEarnedReward only sets the
 * controller's pangleRewarded flag. onAdDismissed reads that flag, and when it is set, clears
 * pangleAd and passes rewardInfo to callback.onAdReady, or null if rewardInfo or its url is null.
 */
package kr.co.allabex.allabex.ui.ads

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import timber.log.Timber

class PangleRewardListener(val activity: RewardAdController, val rewardInfo: AdInfo?, val callback: AdLoadCallback?) : PAGRewardedAdInteractionListener {
    override fun onAdShowed() {
    }
    
    override fun onAdClicked() {
        Timber.d("pangle onAdClicked")
    }
    
    override fun onAdDismissed() {
        Timber.d("pangle onAdDismissed")
        // An ad closed without an earned reward calls no callback and leaves pangleAd in place.
        if (activity.pangleRewarded) {
            activity.pangleAd = null
            Timber.d("panglekAdComplete")
            if (rewardInfo?.url != null) {
                Timber.d("panglekAdComplete rewardType localType: ${rewardInfo.url}")
                // callback must be non-null once a reward was earned, since the !! throws
                // otherwise.
                callback!!.onAdReady(rewardInfo)
            } else {
                callback!!.onAdReady(null)
            }
        }
    }
    
    override fun onUserEarnedReward(item: PAGRewardItem) {
        Timber.d("pangle onUserEarnedReward , rewardAmount : ${item.rewardAmount}, rewardName : ${item.rewardName}")
        activity.pangleRewarded = true
    }
    
    override fun onUserEarnedRewardFail(code: Int, errorMsg: String) {
        Timber.d("pangle onUserEarnedRewardFail")
    }
    
}
