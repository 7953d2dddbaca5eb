/*
 * Acts as the Rx error callback for report submission: it resets the view model's progress state,
 * then logs the error.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudRegErrorConsumer(private val viewModel: FraudReg4ViewModel): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        viewModel.resetProgress()
        Timber.e(e)
    }

}
