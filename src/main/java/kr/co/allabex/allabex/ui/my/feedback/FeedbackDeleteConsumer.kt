/*
 * Handles the delete reply by clearing progress and showing any decoded message; on success it
 * reloads the whole feedback list.
 */
package kr.co.allabex.allabex.ui.my.feedback

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

class FeedbackDeleteConsumer(
    private val viewModel: FeedbackListViewModel
) : Consumer<ApiResult?> {

    override fun accept(response: ApiResult?) {
        viewModel.resetProgress()
        response?.run {
            decodedMsg?.let {
                viewModel.showMessage(it)
            }
            // Only resultCode 1 starts a new list fetch, whose reply replaces the shown list;
            // other codes leave it as is.
            if (resultCode == 1) {
                viewModel.fraudSearchRepository.fetchFeedbackList()
                    .subscribe(
                        FeedbackListResponseConsumer(viewModel),
                        FeedbackListErrorConsumer(viewModel)
                    )
            }
        }

    }
}
