/*
 * Error handler for a sign-up request that clears the progress indicator and logs the error,
 * without posting verified.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class SignUpErrorConsumer2(
    private val viewModel: SignUpViewModel,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.resetProgress()
        Timber.e(error)
    }
}
