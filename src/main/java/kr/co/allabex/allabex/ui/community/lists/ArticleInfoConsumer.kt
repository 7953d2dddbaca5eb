/*
 * Reacts to an ApiResult from the article request. It first calls resetProgress, then shows any
 * decoded message. On result code 1 it either warns that entry is disabled or, when sortOrder
 * holds a value, copies that value into pendingSearch and posts an errorEvent.
 */
package kr.co.allabex.allabex.ui.community.lists

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class ArticleInfoConsumer(val viewModel: ArticleListViewModel): Consumer<Any?> {
    override fun accept(t: Any?) {
        val codeMessage = t as ApiResult?
        viewModel.resetProgress()
        // A null result still resets progress but shows nothing.
        if (codeMessage != null) {

            // message
            codeMessage.decodedMsg?.let { viewModel.showMessage(it) }

            // Only code 1 is acted on; a null or other code leaves just the message.
            codeMessage.resultCode?.let { resultCode ->
                if (resultCode == 1) {
                    Timber.d("tempCautionUrl : ${viewModel.sortOrder}")
                    // An empty sortOrder leaves nothing to open, so only the warning string is
                    // shown.
                    if (viewModel.sortOrder.isEmpty()) {
                        viewModel.showMessageRes(R.string.warn_article_enter_disabled)
                    } else {
                        // ExternalUrlOpener later parses pendingSearch as a URI, so it is set
                        // before the event is posted.
                        viewModel.pendingSearch = viewModel.sortOrder
                        viewModel.errorEvent.postValue(Event(true))
                    }
                }
            }
        }
    }
}
