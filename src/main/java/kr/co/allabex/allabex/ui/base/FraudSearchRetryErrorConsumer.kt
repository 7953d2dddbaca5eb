package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudSearchRetryErrorConsumer(private val viewModel: BaseSearchViewModel) : Consumer<Throwable> {
    override fun accept(ex: Throwable) {
        // Last error path of the second fetch; no further fetch follows.
        viewModel.resetProgress()
        Timber.e(ex)
    }
}
