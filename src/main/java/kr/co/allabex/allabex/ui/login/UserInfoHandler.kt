/*
 * Handles the Kakao user-info response by logging the fields and storing displayName and email on
 * the view model. It then requests the agreed service terms, and handling continues in
 * TermsAgreementHandler.
 */
package kr.co.allabex.allabex.ui.login

import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import timber.log.Timber

/**
 * 카카오 사용자 정보 처리
 */
class UserInfoHandler(
    private val viewModel: LoginSocialViewModel
) : (User?, Throwable?) -> Unit {
    override fun invoke(user: User?, error: Throwable?) {
        // On error, only a debug log is written and the chain stops here.
        if (error != null) {
            Timber.d("사용자 정보 요청 실패 , $error")
        } else if (user != null) {
            Timber.d(
                "사용자 정보 요청 성공" +
                        "\n회원번호: ${user.c()}" +
                        "\n이메일: ${user.d()?.c()}" +
                        "\n닉네임: ${user.d()?.f()?.c()}" +
                        "\n썸네일 사진: ${user.d()?.f()?.e()}" +
                        "\n프로필 사진: ${user.d()?.f()?.d()}" +
                        "\n실명: ${user.d()?.d()}" +
                        "\n연락처: ${user.d()?.e()}"
            )
            viewModel.displayName = user.d()?.d()
            viewModel.email = user.d()?.c()
            // Spaces are removed and +82 becomes 0, so +82 10-1234-5678 yields 010-1234-5678; a
            // null value stays null.
            val phone = user.d()?.e()?.replace(" ", "")?.replace("+82", "0")

            UserApiClient.instance.serviceTerms(
                callback = TermsAgreementHandler(viewModel, user, phone)
            )
        }
    }
}
