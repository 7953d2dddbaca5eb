/*
 * Logs a failed password-change request. Nothing is shown to the user, and the screen stays open.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class PwChangeErrorHandler(
    private val viewModel: PwChangeViewModel
) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(it: Throwable) {

        Timber.e(it)
    }
}
