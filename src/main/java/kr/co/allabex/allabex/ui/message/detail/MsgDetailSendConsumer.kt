/*
 * Handles the server reply to sending a message from the detail screen. Before it looks at the
 * response, it clears the loading flag, posts a false finish event and resets progress, so a null
 * response changes nothing further. Result code 1 posts a success event and reloads the messages.
 * Any other code surfaces the decoded server message as an error event.
 */
package kr.co.allabex.allabex.ui.message.detail

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class MsgDetailSendConsumer(private val viewModel: MsgDetailViewModel) : Consumer<ApiResult?> {
    override fun accept(response: ApiResult?) {
        viewModel.loading = false
        viewModel.finishEvent.postValue(Event(false))
        viewModel.resetProgress()
        response?.let { result ->
            try {
                if (result.resultCode == 1) {
                    viewModel.successEvent.postValue(Event(true))
                    // 전송 성공 → 메시지 재로드
                    viewModel.lastMsgId = null
                    viewModel.endReached = false
                    viewModel.loadMessages()
                } else {
                    result.decodedMsg?.let { msg ->
                        viewModel.errorEvent.postValue(Event(msg))
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                // If posting or reloading throws, the decoded message is still reported as an
                // error event, even when the result code was 1.
                result.decodedMsg?.let { msg ->
                    viewModel.errorEvent.postValue(Event(msg))
                }
            }
        }
    }
}
