/*
 * Handles an error from the capture search stream by logging it and resetting the view model's
 * progress state.
 */
package kr.co.allabex.allabex.ui.search.capture

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class CaptureErrorConsumer(private val viewModel : CaptureSearchViewModel) : Consumer<Throwable> {

    override fun accept(th: Throwable) {
        Timber.e(th)

        viewModel.resetProgress()
    }
}
