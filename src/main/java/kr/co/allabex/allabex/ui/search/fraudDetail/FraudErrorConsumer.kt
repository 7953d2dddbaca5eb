/*
 * Rx error consumer that passes each Throwable straight to viewModel.handleError, as
 * ErrorHandlerConsumer does.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import io.reactivex.rxjava3.functions.Consumer

class FraudErrorConsumer(
    private val viewModel: FraudDetailViewModel
) : Consumer<Throwable> {

    override fun accept(thr: Throwable) {
        viewModel.handleError(thr)
    }
}
