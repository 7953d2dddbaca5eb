/*
 * Turns a list reply into view model state. It clears progress, shows any message and stores the
 * dialog info. On success it also posts the header, the count and the decoded feedback items.
 */
package kr.co.allabex.allabex.ui.my.feedback

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.FeedbackListResult
import kr.co.allabex.allabex.api.model.KeywordHistory
import timber.log.Timber

class FeedbackListResponseConsumer(
    private val viewModel: FeedbackListViewModel
) : Consumer<FeedbackListResult?> {
    override fun accept(response: FeedbackListResult?) {
        viewModel.resetProgress()
        response?.run {
            msg?.let {
                viewModel.showMessage(it)
            }
            // Stored even when resultCode is not 1.
            viewModel.fraudSearchSummary = premiumDialogInfo
            if (resultCode == 1) {
                viewModel.titleText.postValue(headerMsg)
                viewModel.countText.postValue(countLimit)
                val feedbackList = mutableListOf<KeywordHistory>()
                // Content arrives encoded. If it is null or empty, or decoding returns null, an
                // empty list is still posted so the screen can show its empty state.
                if (!content.isNullOrEmpty()) {
                    ArticleUtils.ArticleCodec.decodeArticleDefault(
                        ArticleUtils.helper,
                        content
                    )?.let {
                        Timber.d("onFeedbackList result content : $it")
                        // Gson parses the decoded text as a JSON array of KeywordHistory.
                        val feedbacks =
                            viewModel.gson.fromJson<Array<KeywordHistory>>(
                                it,
                                Array<KeywordHistory>::class.java
                            )
                        feedbackList.addAll(feedbacks)
                    }
                }
                viewModel.feedbackListLiveData.postValue(feedbackList)
            }
        }
    }
}
