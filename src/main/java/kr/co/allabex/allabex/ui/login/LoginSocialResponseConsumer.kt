/*
 * Routes a social member-check result by its result code, either continuing the login in a
 * coroutine or showing the server message.
 */
package kr.co.allabex.allabex.ui.login

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.model.MemberCheckResult
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

/**
 * 로그인 응답 처리
 */
class LoginSocialResponseConsumer(
    private val viewModel: LoginSocialViewModel
) : Consumer<MemberCheckResult> {

    override fun accept(result: MemberCheckResult) {
        Timber.d("onLoginResponse result content : %s", result)
        when (result.resultCode) {

            1 -> {
                // Code 1 launches loginSocialBannerCoroutine in viewModelScope, so the work is
                // cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    loginSocialBannerCoroutine(viewModel, result)
                }
            }

            -99 -> {
                // Code -99 posts a one-shot Kakao error event before showing the message, and
                // every other code only shows the message.
                viewModel.kakaoErrorEvent.postValue(Event(true))
                viewModel.handleResultMessage(result.msg)
            }

            else -> {
                viewModel.handleResultMessage(result.msg)
            }
        }



    }
}
