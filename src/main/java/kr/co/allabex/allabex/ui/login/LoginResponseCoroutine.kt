/*
 * After a login reply with code 1, saves the member result. Only if saving succeeds does it clear
 * the social login type, store an id and fetch banners.
 */
package kr.co.allabex.allabex.ui.login

import kr.co.allabex.allabex.api.model.MemberCheckResult
import timber.log.Timber

suspend fun loginResponseCoroutine(viewModel: LoginViewModel, response: MemberCheckResult) {
    val saved = viewModel.userRepository.saveMemberCheckResult(response, null)

    if (saved) {
        viewModel.userRepository.setSnsLoginType("")
        // The id is the text form of errorMessageSource's current value, which is "null" when no
        // value is set.
        viewModel.errorMessageSource.value.toString().apply {
            viewModel.userRepository.saveId(this)
        }

        Timber.d("get Banner Data")
        viewModel.bannerRepository
            .fetchBannerData()
            .subscribe(
                LoginBannerConsumer(viewModel),
                LoginBannerErrorConsumer(viewModel)
            )
    }
}
