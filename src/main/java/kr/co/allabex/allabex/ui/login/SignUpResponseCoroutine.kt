/*
 * After sign-up, stores the member-check result; only when that save reports success does it save
 * the name as the id and fetch banners.
 */
package kr.co.allabex.allabex.ui.login

import kr.co.allabex.allabex.api.model.MemberCheckResult
import timber.log.Timber

suspend fun signUpResponseCoroutine(viewModel: SignUpViewModel, response: MemberCheckResult) {
    if (viewModel.userRepository.saveMemberCheckResult(response, null)) {
        viewModel.userRepository.saveId(viewModel.name.orEmpty())
        Timber.d("get Banner Data")
        // Both banner consumers end by posting verified as true.
        viewModel.bannerRepository.fetchBannerData()
            .subscribe(BannerResponseConsumer(viewModel), BannerErrorConsumer(viewModel))
    }
}
