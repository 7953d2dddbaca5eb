/*
 * Progress is reset first, before any null check. A non-null result then has any decoded message
 * shown, and a result code of 1 posts true to loadingState.
 */
package kr.co.allabex.allabex.ui.message.detail

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

/** 서버 통신 결과 콜백 (오류나 성공 메시지 표시) */
class MsgDetailResultConsumer(private val viewModel: MsgDetailViewModel) : Consumer<ApiResult?> {
    override fun accept(response: ApiResult?) {
        viewModel.resetProgress()

        response?.let { result ->
            result.decodedMsg?.let { msg ->
                viewModel.showMessage(msg)  // 메시지 표시
            }
            if (result.resultCode == 1) {
                viewModel.loadingState.postValue(true)
            }
        }
    }
}
