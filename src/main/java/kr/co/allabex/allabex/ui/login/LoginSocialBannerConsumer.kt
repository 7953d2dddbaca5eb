/*
 * Handles the banner response on the social login screen. It clears progress, logs the result,
 * saves it through the view model's bannerRepository, then posts true to isLoading.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.BannerResult
import timber.log.Timber

class LoginSocialBannerConsumer(
    private val model: LoginSocialViewModel
) : Consumer<BannerResult> {
    override fun accept(response: BannerResult) {
        model.resetProgress()
        Timber.d("onBannerResponse result content : %s", response)
        model.bannerRepository.saveBannerData(response)

        model.isLoading.postValue(true)
    }
}
