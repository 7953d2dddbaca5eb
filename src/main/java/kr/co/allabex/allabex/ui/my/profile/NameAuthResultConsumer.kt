/*
 * Handles a name-auth API reply. A missing or non-1 result code posts the reply's message to the
 * view model's dialogEvent, and code 1 posts true to nameError. A null reply is only logged.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.activity.result.ResultHelpers
import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class NameAuthResultConsumer(private val viewModel: NameAuthViewModel) : Consumer<ApiResult?> {
    override fun accept(response: ApiResult?) {
        Timber.d("onComplete result : %s", response)
        if (response != null) {
            val resultCode = response.resultCode
            if (resultCode == null || resultCode != 1) {
                // If msg is null, nothing is shown for a failing code.
                response.msg?.let {
                    ResultHelpers.postDecodedMessage(it, viewModel.dialogEvent) }
            }
            else {
                viewModel.nameError.postValue(true)
            }
        }
    }
}
