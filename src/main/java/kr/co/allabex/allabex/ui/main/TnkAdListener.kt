/*
 * Handles a TNK interstitial ad. On load, it shows the ad and records the current time as the
 * popup's last closed time. On error, it shows the secondary ad only when the configured secondary
 * is admob and reopenAllowed is false.
 */
package kr.co.allabex.allabex.ui.main

import com.tnkfactory.ad.AdError
import com.tnkfactory.ad.AdItem
import com.tnkfactory.ad.AdListener
import timber.log.Timber

internal class TnkAdListener(
    private val activity: MainActivity,
    private val reopenAllowed: Boolean
) : AdListener() {

    override fun onError(item: AdItem?, e: AdError?) {
        super.onError(item, e)
        Timber.e("TNK 전면 광고 노출 실패")
        if (activity.viewModel.bannerRepository.getSecondaryAds() == "admob") {
            Timber.d("보조 광고 활성화")
            if(!reopenAllowed) activity.showSecondaryAd()
        } else {
            Timber.d("보조 광고를 보여 주지 않는다")
        }
    }

    override fun onLoad(adItem: AdItem) {
        adItem.show()
        activity.viewModel.bannerRepository.saveLastClosedTimeEnterPopup(System.currentTimeMillis())
    }
}
