/*
 * Handles a successful banner fetch after login. It clears progress, stores the banner data, and
 * then marks the user as logged in.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.BannerResult
import timber.log.Timber

class LoginBannerConsumer(private val viewModel: LoginViewModel) : Consumer<BannerResult> {
    override fun accept(t: BannerResult) {
        viewModel.resetProgress()
        Timber.d("onBannerResponse result content : %s", t)
        viewModel.bannerRepository.saveBannerData(t)
        // postValue allows this to run off the main thread.
        viewModel.isLoggedIn.postValue(true)
    }

}
