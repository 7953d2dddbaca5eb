/*
 * Error handler for verification streams: calls resetProgress on the view model first, then logs
 * the throwable.
 */
package kr.co.allabex.allabex.ui.verification

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class VerifyErrorConsumer(private val model: FraudVerifyViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        model.resetProgress()
        Timber.e(throwable)
    }
}
