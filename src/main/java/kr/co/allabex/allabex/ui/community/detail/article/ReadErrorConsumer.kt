/*
 * Error side of article read subscriptions; it passes each Throwable to the view model's
 * handleError.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import io.reactivex.rxjava3.functions.Consumer

class ReadErrorConsumer (
    private val viewModel: ArticleDetailViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        viewModel.handleError(e)
    }

}
