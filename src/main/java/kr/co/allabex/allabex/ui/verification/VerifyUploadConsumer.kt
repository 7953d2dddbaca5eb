/*
 * Handles an upload response by first resetting progress. A resultCode of 1 posts null to
 * errorMessage. Any other code posts the decoded server message, or a fixed Korean upload-failure
 * notice when that message is null or empty. A null result posts nothing.
 */
package kr.co.allabex.allabex.ui.verification

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class VerifyUploadConsumer(private val model: FraudVerifyViewModel) : Consumer<ApiResult?> {
    override fun accept(result: ApiResult?) {
        model.resetProgress()
        Timber.d("onVerifyUpload result : $result")
        result?.run {
            val errorMessage = model.errorMessage
            val msg = decodedMsg
            if (resultCode != null && resultCode == 1) {
                errorMessage.postValue(null)
            } else {
                errorMessage.postValue(
                    if (msg.isNullOrEmpty()) "검증 파일 업로드를 실패하였습니다. 네트워크 상태를 확인하신 후 다시 한번 시도해 주세요." else msg
                )
            }
        }
    }
}
