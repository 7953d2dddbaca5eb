/*
 * Rx error consumer that logs each throwable through Timber at error level, nothing more.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudReg2ErrorConsumer (private val viewModel: FraudReg2ViewModel) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }

}
