/*
 * Handles a one-line reply write result: it always clears progress first, shows any decoded server
 * message, and posts a true send event only when the result code is 1.
 */
package kr.co.allabex.allabex.ui.comment.detail

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class OneLineWriteConsumer(private val viewModel: CommentDetailViewModel) : Consumer<ApiResult?> {
    override fun accept(apiResult: ApiResult?) {
        viewModel.resetProgress()
        Timber.d("onOneLineWrite result:  $apiResult")
        apiResult?.let {
            it.decodedMsg?.let { message -> viewModel.showMessage(message) }
            if (it.resultCode == 1) viewModel.sendEvent.postValue(Event(true))
        }
    }
}
