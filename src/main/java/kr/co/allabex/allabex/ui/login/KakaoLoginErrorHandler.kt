/*
 * Callback for a KakaoTalk login that falls back to Kakao account login on most failures and
 * requests user info once a token arrives.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import timber.log.Timber

class KakaoLoginErrorHandler(
    private val context: Context,
    private val callback: (OAuthToken?, Throwable?) -> Unit,
    private val viewModel: LoginSocialViewModel
) : (OAuthToken?, Throwable?) -> Unit {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        if (error != null) {
            Timber.e("카카오계정으로 로그인 실패, $error")
            // A ClientError whose c() is ClientErrorCause.Cancelled means the user backed out, so
            // no fallback starts.
            if (error is ClientError && error.c() == ClientErrorCause.Cancelled) {
                // 사용자가 취소한 경우 카카오계정 로그인으로 넘어가지 않음
            } else {
                // The fallback is given the wrapped callback, so its result goes to that handler
                // and not back here.
                UserApiClient.instance.loginWithKakaoAccount(
                    context, callback = callback
                )
            }
        } else if (token != null) {
            Timber.d("카카오톡으로 로그인 성공 ${token.c()}")
            viewModel.getKakaoUserInfo()
        }
    }
}
