package kr.co.allabex.allabex.ui.search.fraudDetail

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

class ResultMessageConsumer(
    private val viewModel: FraudDetailViewModel
) : Consumer<ApiResult> {

    /**
     * Progress is reset first, so it closes even when result is null. A null msg shows an empty
     * message. msg arrives Base64-encoded, so its decoded text is shown.
     */
    override fun accept(result: ApiResult?) {
        viewModel.resetProgress()
        result?.let {
            viewModel.showMessage(it.decodedMsg ?: "")
        }
    }
}
