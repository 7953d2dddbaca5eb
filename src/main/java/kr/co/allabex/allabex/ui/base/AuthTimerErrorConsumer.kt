/*
 * RxJava error handler for timer work that logs the throwable, then stops the view model's timer.
 */
package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class AuthTimerErrorConsumer(private val viewModel: BaseAuthTimerViewModel) : Consumer<Throwable> {
    override fun accept(ex: Throwable) {
        Timber.e(ex)
        viewModel.stopTimer()
    }
}
