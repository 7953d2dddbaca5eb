package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

class PhoneChangeMemberInfoConsumer(private val viewModel: PhoneChangeViewModel) : Consumer<ApiResult?> {
    override fun accept(result: ApiResult?) {
        timber.log.a.a_4.a("onMemberInfoResponse result : $result")
        result?.let {
            // The server message is shown whatever the result code; only code 1 marks the code as
            // sent.
            it.decodedMsg?.let { viewModel.showMessage(it) }
            when (it.resultCode) {
                1 -> {
                    viewModel.codeSent.postValue(true)
                }
                else -> {}
            }
        }
    }
}
