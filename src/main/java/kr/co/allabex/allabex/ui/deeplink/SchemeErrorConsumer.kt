package kr.co.allabex.allabex.ui.deeplink

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Errors are only logged. Nothing is posted to schemeLiveData or closeEvent.
 */
class SchemeErrorConsumer(private val viewModel: DeepLinkViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
