/*
 * Handles a successful banner fetch by clearing progress, logging the result and saving it to the
 * banner repository.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.BannerResult
import timber.log.Timber

class BannerResponseConsumer(
    private val viewModel: SignUpViewModel,
) : Consumer<BannerResult> {

    override fun accept(result: BannerResult) {
        viewModel.resetProgress()
        Timber.d("onBannerResponse result content : %s", result)
        viewModel.bannerRepository.saveBannerData(result)
        // BannerErrorConsumer posts the same value, so verified becomes true whether or not the
        // banners load.
        viewModel.verified.postValue(true)
    }
}
