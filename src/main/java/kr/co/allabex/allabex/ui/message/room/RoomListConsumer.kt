/*
 * Processes the room-list response. It first resets progress, passes the response to the auth
 * handler, and shows any decoded message. Only result code 1 with non-empty content replaces the
 * list and the notice. In every path that returns normally, loadingState ends false.
 */
package kr.co.allabex.allabex.ui.message.room

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.PaperList
import kr.co.allabex.allabex.api.model.PaperRoom
import timber.log.Timber

internal class RoomListConsumer(private val viewModel: MsgRoomViewModel) : Consumer<ApiResult?> {
    override fun accept(response: ApiResult?) {
        viewModel.resetProgress()
        response?.run {
            ArticleUtils.helper.handleAuthResult(
                "allabex/app/MemberExpert.php", this@run, viewModel.userRepository
            )
        }
        // request result message proc
        response?.decodedMsg?.let {
            viewModel.showMessage(it)
        }
        val loadingState = viewModel.loadingState
        // A null response clears loading and returns early; emptyState stays false as loadRoomList
        // set it.
        response ?: let {
            loadingState.postValue(false)
            return
        }
        // response proc
        try {
            // Any other code, or null or empty content, leaves roomList and emptyState unchanged.
            if (response.resultCode == 1) {
                response.content?.let { responseContent ->
                    if (responseContent.isNotEmpty()) {
                        val listMSG = ArrayList<PaperRoom>()
                        // If decoding returns null, an empty list is still posted and emptyState
                        // becomes true. For example, a null decode posts a list of size 0.
                        ArticleUtils.helper.decodeArticle(responseContent, "onRoomList")?.let {
                            val terminateData: PaperList = viewModel.gson.fromJson(it, PaperList::class.java)
                            terminateData.paperList?.let {
                                listMSG.addAll(it)
                            }
                            // The notice is overwritten on each successful decode, including with
                            // null.
                            viewModel.noticeData = terminateData.paperNotice
                        }
                        viewModel.roomList.postValue(listMSG)
                        if (listMSG.isEmpty()) {
                            viewModel.emptyState.postValue(true)
                        }
                        Timber.d("room list size : ${listMSG.size}, notice : ${viewModel.noticeData}")
                    }
                }
            }
        } catch (e: Exception) {
            // Decode or parse failures are only logged; the previous list stays, and loading is
            // still cleared below.
            Timber.e(e)
        }
        loadingState.postValue(false)
    }
}
