/*
 * Rx error consumer that calls the viewModel's resetProgress first, then logs the Throwable with
 * Timber.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorLogConsumer(
    private val viewModel: FraudDetailViewModel
) : Consumer<Throwable> {

    override fun accept(thr: Throwable) {
        viewModel.resetProgress()
        Timber.e(thr)
    }
}
