/*
 * When a fraud search fails, resets progress and logs the error. It then sends a second fraud
 * search with a zero status and no message. Results of that request go to
 * FraudSearchResultConsumer and its errors to a separate retry handler.
 */
package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudSearchErrorConsumer(private val viewModel: BaseSearchViewModel) : Consumer<Throwable> {
    override fun accept(ex: Throwable) {
        viewModel.resetProgress()
        Timber.e(ex)
        viewModel.fraudSearchRepo.fetchFraudSearch(viewModel.keyword, 0, null, viewModel.searchMode, viewModel.page, 0, null, null, null, viewModel.filter)
            .subscribe(FraudSearchResultConsumer(viewModel), FraudSearchRetryErrorConsumer(viewModel))
    }
}
