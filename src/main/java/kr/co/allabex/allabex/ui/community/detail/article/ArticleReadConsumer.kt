/*
 * Handles the article read response. When resultCode is 1 and content is non-empty, the content is
 * decoded, parsed as a BoardContent array, and its first element is posted to articleDetail. Any
 * other code posts the decoded message, or an empty string, as an error event. Progress is reset
 * afterwards in every case, including a null response.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.BoardContent
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class ArticleReadConsumer (
    private val viewModel: ArticleDetailViewModel
) : Consumer<ApiResult?> {

    override fun accept(response: ApiResult?) {
        viewModel.run {
            response?.also {
                if (it.resultCode == 1) {
                    // With code 1 but empty content, nothing is posted and the message is not
                    // shown.
                    if ((!it.content.isNullOrEmpty())) {
                        // A parse failure, or an empty array making index 0 throw, is only logged,
                        // so articleDetail keeps its previous value.
                        try {
                            articleDetail.postValue(
                                gson.fromJson(
                                    ApiUtils.decodeArticle(
                                        it.content, "onArticleRead"
                                    ), Array<BoardContent>::class.java
                                ).toList()[0]
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        it.decodedMsg?.run { showMessage(this) }
                    }
                } else {
                    errorEvent.postValue(Event(it.decodedMsg.orEmpty()))
                }
            }
        }.also { viewModel.resetProgress() }
    }

}
