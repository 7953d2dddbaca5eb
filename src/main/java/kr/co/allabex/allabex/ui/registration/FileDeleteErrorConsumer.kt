/*
 * Acts as the Rx error callback for a file deletion: it logs the error, then still submits the
 * fraud report.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FileDeleteErrorConsumer(private val viewModel: FraudReg4ViewModel): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e)
        viewModel.submitFraudReport()
    }
}
