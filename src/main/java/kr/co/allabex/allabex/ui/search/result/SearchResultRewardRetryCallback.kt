/*
 * Handles a ready ad the same way as the standard callback, but registers a
 * SearchResultRewardCallback, not this class, for the next load.
 */
package kr.co.allabex.allabex.ui.search.result

import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback

class SearchResultRewardRetryCallback(private val activity: SearchResultFraudActivity) : AdLoadCallback {
    override fun onAdReady(adInfo: AdInfo?) {
        activity.handleRewardResult(adInfo)
        activity.initAdMob(SearchResultRewardCallback(activity))
    }
}
