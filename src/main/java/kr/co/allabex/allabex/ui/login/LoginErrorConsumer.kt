/*
 * Handles a failed login request only by clearing progress and logging the error.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class LoginErrorConsumer(private val viewModel: LoginViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.resetProgress()
        Timber.e(t)
    }
}
