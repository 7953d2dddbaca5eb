/*
 * Handles the report request's result: clears progress, shows any decoded server message, and
 * posts true to reportFinished only on result code 1, which closes ReportActivity.
 */
package kr.co.allabex.allabex.ui.report

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

internal class ReportResultConsumer(
    private val viewModel: ReportViewModel
) : Consumer<ApiResult?> {

    override fun accept(t: ApiResult?) {
        viewModel.resetProgress()
        t?.decodedMsg?.also {
            viewModel.showMessage(it)
        }
        t?.resultCode?.also {
            if (it == 1) {
                viewModel.reportFinished.postValue(true)
            }
        }
    }
}
