/*
 * Error path for the detail read: it ends the progress indicator and logs the throwable.
 */
package kr.co.allabex.allabex.ui.search.fraudAllList

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudReadErrorConsumer(val viewModel: FraudAllListViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val e = t as Throwable
        viewModel.resetProgress()
        Timber.e(e)
    }

}
