/*
 * Acts as the Rx success callback for a file deletion: it logs the possibly null ApiResult, then
 * calls submitFraudReport.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class FileDeleteSuccessConsumer(private val viewModel: FraudReg4ViewModel): Consumer<ApiResult> {

    override fun accept(result: ApiResult?) {
        Timber.d("onFileDelete result : $result")
        viewModel.submitFraudReport()
    }
}
