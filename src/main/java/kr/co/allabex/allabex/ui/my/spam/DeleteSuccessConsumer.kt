/*
 * Handles a spam-delete response by calling resetProgress and showing any decoded message. When
 * the result code is 1, it reloads the list from page 1.
 */
package kr.co.allabex.allabex.ui.my.spam

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

class DeleteSuccessConsumer(val viewModel: SpamListViewModel) : Consumer<ApiResult> {
    override fun accept(t: ApiResult?) {
        viewModel.resetProgress()
        t?.let { result->
            result.decodedMsg?.let { msg ->
                viewModel.showMessage(msg)
            }

            if (result.resultCode == 1)
            {
                // loadSpamList appends to spamItems, so clearing the list and resetting the page
                // first stops the reload from stacking the fresh first page onto the old entries.
                viewModel.spamItems.clear()
                viewModel.page = 1
                viewModel.loadSpamList()
            }
        }
    }

}
