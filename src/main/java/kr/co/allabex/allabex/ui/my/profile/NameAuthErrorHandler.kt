package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class NameAuthErrorHandler(
    private val viewModel: NameAuthViewModel
) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(it: Throwable) {

        // Failures are only logged, and nothing is posted to the view model.
        Timber.e(it)
    }
}
