/*
 * Rx error handler for the find-password request: logs the throwable, then clears the view model's
 * progress state.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FindPwErrorConsumer(private val model: FindPwViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        model.resetProgress()
    }
}
