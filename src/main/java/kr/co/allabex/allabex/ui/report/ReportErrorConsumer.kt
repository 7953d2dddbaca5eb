/*
 * Error callback for report submission: clears the progress indicator, then logs the Throwable
 * through Timber.
 */
package kr.co.allabex.allabex.ui.report

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ReportErrorConsumer(
    private val viewModel: ReportViewModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.resetProgress()
        Timber.e(t)
    }
}
