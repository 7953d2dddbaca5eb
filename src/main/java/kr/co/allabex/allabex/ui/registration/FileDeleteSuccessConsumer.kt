package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult5
import timber.log.Timber

class FileDeleteSuccessConsumer(private val viewModel: FraudReg4ViewModel): Consumer<ApiResult5> {

    override fun accept(result: ApiResult5?) {
        Timber.d("onFileDelete result : $result")
        // The report is submitted after the file deletion, whatever the result holds.
        viewModel.submitFraudReport()
    }
}
