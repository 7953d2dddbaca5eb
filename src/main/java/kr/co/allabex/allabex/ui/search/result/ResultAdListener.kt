package kr.co.allabex.allabex.ui.search.result

import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback

/**
 * Once an ad is ready, the reward is handled first, then initAdMob loads the next ad with a fresh
 * ResultAdListener.
 */
class ResultAdListener(val activity: SearchResultNoneActivity) : AdLoadCallback {
    override fun onAdReady(adInfo: AdInfo?) {
        activity.postRewardData(adInfo)
        activity.initAdMob(ResultAdListener(activity))
    }
}
