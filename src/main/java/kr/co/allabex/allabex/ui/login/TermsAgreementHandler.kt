/*
 * Takes the Kakao terms the user agreed to, derives the marketing flag, then sends a kakao member
 * check and hands its result to the view model. UserInfoHandler creates it with the fetched user
 * and an already normalized phone.
 */
package kr.co.allabex.allabex.ui.login

import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import timber.log.Timber

/**
 * 사용자가 동의한 약관 확인
 */
class TermsAgreementHandler(
    private val viewModel: LoginSocialViewModel,
    private val user: User,
    private val phone: String?
) : (UserServiceTerms?, Throwable?) -> Unit {
    override fun invoke(terms: UserServiceTerms?, error: Throwable?) {
        if (error != null) {
            Timber.e("동의한 약관 확인 실패, $error")
        } else if (terms != null) {
            Timber.d(
                "동의한 약관 확인하기 성공" +
                        "\n회원번호: ${terms.b()}" +
                        "\n동의한 약관: \n${terms.a()?.joinToString("\n")}"
            )
            // loginState is set to 1 when any agreed entry's a() equals marketing_agreement;
            // otherwise it keeps its earlier value, since nothing here resets it.
            terms.a()?.forEach { agreedTerms ->
                //마켓팅 수신 동의 체크
                if(agreedTerms.a() == "marketing_agreement") {
                    viewModel.loginState = 1
                }
            }
            Timber.d("마케팅 수신 동의 여부 : ${viewModel.loginState}")
            // A non-cancelable progress dialog is shown before the request, and snsLoginType is
            // set to kakao before fetchMemberCheckSocial is called.
            viewModel.showProgress(ProgressDialogModel(isCancelable = false))
            viewModel.snsLoginType = "kakao"
            viewModel.userRepository.fetchMemberCheckSocial(
                "kakao",
                user.d()?.c(),
                user.d()?.f()?.c(),
                user.d()?.d(),
                phone,
                user.d()?.f()?.d(),
                user.c()?.toString(),
                viewModel.loginState
            )
                .subscribe({
                    viewModel.handleMemberCheckResult(it)
                }, LoginSocialLogErrorConsumer(viewModel))
        }
    }
}
