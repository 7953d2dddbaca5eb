package kr.co.allabex.allabex.ui.deeplink

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Progress is reset and the error logged. Nothing is posted to schemeLiveData or closeEvent.
 */
class SchemeErrorConsumer(private val viewModel: DeepLinkViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.resetProgress()
        Timber.e(e)
    }
}
