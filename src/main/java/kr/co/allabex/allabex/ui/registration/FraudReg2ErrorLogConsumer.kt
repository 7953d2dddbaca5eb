/*
 * RxJava Consumer that casts its input to Throwable and logs it at error level with Timber.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class FraudReg2ErrorLogConsumer (
    private val viewModel: FraudReg2ViewModel
) : Consumer<Any?> {
    override fun accept(input: Any?) {
        val exception = input as Throwable
        Timber.e(exception)
    }
}
