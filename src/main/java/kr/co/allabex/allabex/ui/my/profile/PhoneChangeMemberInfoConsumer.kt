/*
 * Handles the member info response for a phone change. It shows any decoded message and marks the
 * code as sent when the result code is 1.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class PhoneChangeMemberInfoConsumer(private val viewModel: PhoneChangeViewModel) : Consumer<ApiResult?> {
    override fun accept(result: ApiResult?) {
        Timber.d("onMemberInfoResponse result : $result")
        // A null result does nothing, not even show a message.
        result?.let {
            it.decodedMsg?.let { viewModel.showMessage(it) }
            // Any result code other than 1 leaves codeSent unchanged.
            when (it.resultCode) {
                1 -> {
                    viewModel.codeSent.postValue(true)
                }
                else -> {}
            }
        }
    }
}
