/*
 * RxJava error callback that hides the progress dialog and logs the error. It assumes the value is
 * a Throwable.
 */
package kr.co.allabex.allabex.ui.search.validity

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorConsumer(private val viewModel: AccountValidityViewModel) : Consumer<Any?> {
    override fun accept(error: Any?) {
        viewModel.resetProgress()
        Timber.e(error as Throwable)
    }
}
