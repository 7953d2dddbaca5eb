/*
 * Shows a rewarded ad through the activity, and once the ad reports it is ready, asks the view
 * model for safe call 1.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback

class AdListenerRegistrar(
    private val activity: FraudDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.showRewardAd(object : AdLoadCallback {
            override fun onAdReady(adInfo: AdInfo?) {
                activity.viewModel.requestSafeCall(1)
            }
        })
    }

}
