/*
 * Success handler for posting a comment. It clears progress, logs the response, shows any decoded
 * server message, and posts Event(true) to resultEvent only when resultCode is 1. A null response
 * only clears progress and is logged.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class WriteCommentConsumer (
    private val viewModel: ArticleDetailViewModel
) : Consumer<ApiResult?> {

    override fun accept(response: ApiResult?) {
        viewModel.run {
            resetProgress()
            Timber.d("onWriteComment result:  $response")
            response?.let {result->
                result.decodedMsg?.run { showMessage(this) }
                if (result.resultCode == 1) {
                    resultEvent.apply { postValue(Event(true)) }
                }
            }
        }
    }

}
