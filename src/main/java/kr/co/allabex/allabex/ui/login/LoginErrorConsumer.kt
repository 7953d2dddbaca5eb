package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class LoginErrorConsumer(private val viewModel: LoginViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only logs the error and leaves all view-model state unchanged.
        Timber.e(t)
    }
}
