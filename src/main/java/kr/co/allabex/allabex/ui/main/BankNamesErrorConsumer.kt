/*
 * Error callback for the bank name request; it casts the value to Throwable and logs it.
 */
package kr.co.allabex.allabex.ui.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class BankNamesErrorConsumer(
    private val viewModel: MainViewModel
) : Consumer<Any?> {

    override fun accept(e: Any?) {
        val error = e as Throwable
        Timber.e(error)
    }
}
