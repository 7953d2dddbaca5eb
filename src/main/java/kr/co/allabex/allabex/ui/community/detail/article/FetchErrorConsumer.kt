/*
 * Error side of article fetch subscriptions; every Throwable goes to the view model's handleError.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import io.reactivex.rxjava3.functions.Consumer

class FetchErrorConsumer (
    private val viewModel: ArticleDetailViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        viewModel.handleError(e)
    }

}
