/*
 * An RxJava error consumer that forwards every throwable to the view model's handleError.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import io.reactivex.rxjava3.functions.Consumer

class FraudDetailErrorConsumer(
    private val viewModel: FraudDetailViewModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.handleError(t)
    }
}
