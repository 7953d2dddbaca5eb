/*
 * Routes a login reply by its result code. Code 1 saves the member and fetches banners in a
 * coroutine. Code -1 reports a penalty or a message. Code -99 asks for agreement. Any other code
 * only handles the message.
 */
package kr.co.allabex.allabex.ui.login

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.model.MemberCheckResult
import kr.co.allabex.allabex.api.model.LoginFailInfo
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class LoginResponseConsumer(private val viewModel: LoginViewModel) : Consumer<MemberCheckResult> {
    override fun accept(t: MemberCheckResult) {
        Timber.d("onLoginResponse result content : %s", t)
        when (t.resultCode) {
            1 -> {
                // Runs in viewModelScope, so clearing the view model cancels it.
                viewModel.viewModelScope.launch {
                    loginResponseCoroutine(viewModel, t)
                }
            }
            -1 -> {
                if (t.logPenaltyBit == 1) {
                    // Penalty bit 1 posts the bit and the penalty message as a one-shot event and
                    // then resets progress. Any other bit goes through handleResultMessage.
                    viewModel.loginResultEvent.postValue(Event(LoginFailInfo(t.logPenaltyBit, t.logPenaltyMsg)))
                    viewModel.resetProgress()
                } else {
                    viewModel.handleResultMessage(t.msg)
                }
            }
            -99 -> {
                // The agreement event is posted before the message is handled.
                viewModel.agreementEvent.postValue(Event(true))
                viewModel.handleResultMessage(t.msg)
            }
            else -> {
                viewModel.handleResultMessage(t.msg)
            }
        }
    }
}
