/*
 * Success handler for article requests such as delete. It always clears progress first, then shows
 * any decoded server message, and posts Event(true) to successEvent only when resultCode is 1. A
 * null response only clears progress.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.utils.Event

class ArticleFetchConsumer(
    private val viewModel: ArticleDetailViewModel
) : Consumer<ApiResult?> {

    override fun accept(response: ApiResult?) {
        viewModel.run {
            resetProgress()
            response?.run {
                decodedMsg?.run { showMessage(this) }
                if (resultCode == 1) {
                    successEvent.apply { postValue(Event(true)) }
                }
            }
        }
    }

}
