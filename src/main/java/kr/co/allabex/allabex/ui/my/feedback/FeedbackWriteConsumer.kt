/*
 * Handles the reply to submitted feedback by clearing progress and toasting any decoded message;
 * on resultCode 1 it posts true to writeSuccess.
 */
package kr.co.allabex.allabex.ui.my.feedback

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

class FeedbackWriteConsumer(private val viewModel: FeedbackListViewModel) : Consumer<ApiResult?> {
    override fun accept(response: ApiResult?) {
        viewModel.resetProgress()
        response?.run {
            decodedMsg?.let {
                viewModel.showToast(it)
            }
            if (resultCode == 1) {
                viewModel.writeSuccess.postValue(true)
            }
        }
    }
}
