/*
 * After resetProgress and a debug log, a non-null result shows its decodedMsg when present.
 * resultEvent true is posted only for result code 1 with non-empty content. Null results, other
 * codes and empty content post nothing.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

/**
 * Handles the result of writing a comment.
 */
class WriteCommentConsumer(
    private val viewModel: FraudDetailViewModel
) : Consumer<ApiResult> {

	override fun accept(result: ApiResult?) {
        viewModel.resetProgress()
        Timber.d("onWriteComment result:  $result")

        if (result != null) {
            result.decodedMsg?.let {
                viewModel.showMessage(it)
            }
            if (result.resultCode != null) {
                when (result.resultCode) {
                    1 -> {
                        if (result.content.isNullOrEmpty().not()) {
                            // The content is decoded only for the log line. That call comes first,
                            // so if decoding throws, resultEvent is skipped and the error is only
                            // logged.
                            try {
                                Timber.d(
                                    "onWriteComment result content : " +
                                            ArticleUtils.ArticleCodec.decodeArticleDefault(
                                                result.content
                                            )
                                )
                                viewModel.resultEvent.postValue(Event(true))
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }
                }
            }
        }
	}
}
