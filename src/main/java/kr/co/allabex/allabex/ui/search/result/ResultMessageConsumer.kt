/*
 * Clears the progress state, then shows the decoded message as a toast only if the reply and its
 * message are non-null.
 */
package kr.co.allabex.allabex.ui.search.result

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

class ResultMessageConsumer(val viewModel: SearchResultViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val response = t as ApiResult?

        viewModel.resetProgress()

        val msg = response?.decodedMsg
        if (msg != null)
            viewModel.showToast(msg)
    }
}
