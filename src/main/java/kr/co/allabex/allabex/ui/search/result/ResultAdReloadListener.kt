package kr.co.allabex.allabex.ui.search.result

import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback

/**
 * This listener follows the same steps as ResultAdListener, but hands a ResultAdListener on to
 * initAdMob, which loads the next ad.
 */
class ResultAdReloadListener(val activity: SearchResultNoneActivity) : AdLoadCallback {
    override fun onAdReady(adInfo: AdInfo?) {
        activity.postRewardData(adInfo)
        activity.initAdMob(ResultAdListener(activity))
    }
}
