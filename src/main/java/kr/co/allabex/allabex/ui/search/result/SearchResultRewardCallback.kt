/*
 * Passes a ready reward ad's info to the result screen, then starts loading the next ad with a new
 * instance of this callback.
 */
package kr.co.allabex.allabex.ui.search.result

import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback

class SearchResultRewardCallback(private val activity: SearchResultFraudActivity) : AdLoadCallback {
    override fun onAdReady(adInfo: AdInfo?) {
        activity.handleRewardResult(adInfo)
        activity.initAdMob(SearchResultRewardCallback(activity))
    }
}
