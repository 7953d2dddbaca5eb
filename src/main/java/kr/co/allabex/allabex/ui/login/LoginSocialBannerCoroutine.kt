/*
 * Does the same as the login coroutine for social login. It saves the member result and, only on
 * success, fetches banners into the social banner consumers. The login type and id are left
 * untouched.
 */
package kr.co.allabex.allabex.ui.login

import kr.co.allabex.allabex.api.model.MemberCheckResult
import timber.log.Timber

suspend fun loginSocialBannerCoroutine(model: LoginSocialViewModel, response: MemberCheckResult) {
    val saved = model.userRepository.saveMemberCheckResult(response, null)

    if (saved) {
        Timber.d("get Banner Data")
        model.bannerRepository
            .fetchBannerData()
            .subscribe(
                LoginSocialBannerConsumer(model),
                LoginSocialBannerErrorConsumer(model)
            )
    }
}
