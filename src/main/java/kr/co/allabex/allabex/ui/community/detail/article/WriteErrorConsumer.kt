/*
 * Error side of comment write subscriptions; each Throwable is handed to the view model's
 * handleError.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import io.reactivex.rxjava3.functions.Consumer

class WriteErrorConsumer (
    private val viewModel: ArticleDetailViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        viewModel.handleError(e)
    }

}
