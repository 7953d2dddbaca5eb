/*
 * Handles a failed banner fetch by clearing progress and logging the error, then still posts
 * verified as true.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class BannerErrorConsumer(
    private val viewModel: SignUpViewModel,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.resetProgress()
        Timber.e(error)
        viewModel.verified.postValue(true)
    }
}
