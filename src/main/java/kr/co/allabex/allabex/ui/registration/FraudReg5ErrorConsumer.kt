/*
 * RxJava error callback for FraudReg5ViewModel that only logs each received Throwable through
 * Timber.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class FraudReg5ErrorConsumer(
    private val viewModel: FraudReg5ViewModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable) = Timber.e(t)
}
