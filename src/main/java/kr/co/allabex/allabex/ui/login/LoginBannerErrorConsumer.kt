/*
 * Handles a failed banner fetch after login by logging the error. Login still counts as done, so
 * isLoggedIn is posted true.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class LoginBannerErrorConsumer(private val viewModel: LoginViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.resetProgress()
        Timber.e(t)
        viewModel.isLoggedIn.postValue(true)
    }
}
