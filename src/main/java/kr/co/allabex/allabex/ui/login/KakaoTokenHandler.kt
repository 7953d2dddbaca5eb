/*
 * Callback for Kakao account login that only logs a failure and, when a token is given, asks the
 * view model to fetch the Kakao user info.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import timber.log.Timber

/**
 * 카카오 토큰 처리
 */
class KakaoTokenHandler(
    private val viewModel: LoginSocialViewModel,
    private val context: Context
) : (OAuthToken?, Throwable?) -> Unit {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        if (error != null) {
            Timber.e("카카오계정으로 로그인 실패, $error")
        } else if (token != null) {
            Timber.d("카카오계정으로 로그인 성공 ${token.c()}")
            viewModel.getKakaoUserInfo()
        }
    }
}
