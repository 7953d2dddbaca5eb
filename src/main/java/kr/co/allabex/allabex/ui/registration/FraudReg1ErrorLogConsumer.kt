/*
 * Rx error consumer that logs each throwable through Timber at error level and does nothing else.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudReg1ErrorLogConsumer(private val viewModel: FraudReg1ViewModel) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }

}
