/*
 * Does the same as SignUpErrorConsumer2: it resets progress and logs the throwable, leaving
 * verified untouched.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class SignUpFailureConsumer(
    private val viewModel: SignUpViewModel
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.resetProgress()
        Timber.e(error)
    }
}
