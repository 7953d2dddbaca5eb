/*
 * Rx error callback that clears the view model's progress state, then logs the throwable through
 * Timber.
 */
package kr.co.allabex.allabex.ui.my.subscription

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorConsumer(private val model: PremiumSubsViewModel): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        model.resetProgress()
        Timber.e(e)
    }
}
