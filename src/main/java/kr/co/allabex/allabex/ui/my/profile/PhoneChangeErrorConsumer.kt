/*
 * Logs any error from a phone-change request and does nothing else.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class PhoneChangeErrorConsumer(private val viewModel: PhoneChangeViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
