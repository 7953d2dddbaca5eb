/*
 * Handles a DeleteReq1 reply, which answers either an article read or a delete request. A present
 * decodedMsg is shown first. With resultCode 1 the reply is taken as an article: its content is
 * decoded, parsed as a BoardContent array, and the first item is posted. Any other code, null
 * included, posts a delete result event instead. Every path, a null result included, ends by
 * posting loading false and resetting progress.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.BoardContent
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class DeleteReq1SuccessConsumer(private val viewModel: DeleteReq1ViewModel) :
    Consumer<ApiResult?> {
    override fun accept(result: ApiResult?) {
        val model = viewModel
        if (result != null) {
            result.decodedMsg?.let { msg ->
                model.showMessage(msg)
            }
            val code = result.resultCode
            //본문보기 응답
            if (code != null && code == 1) {
                if (!result.content.isNullOrEmpty()) {
                    try {
                        val decodeContent = ApiUtils.helper.decodeArticle(
                            result.content,
                            "onArticleRead"
                        )
                        val boardContent = model.gson.fromJson(
                            decodeContent,
                            Array<BoardContent>::class.java
                        ).toList()
                        // An empty parsed array throws here and is caught below, so no article is
                        // posted but loading still ends.
                        model.articleDetail.postValue(boardContent[0])
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                model.loading.postValue(false)
                model.resetProgress()
                return
            }
            //삭제 요청 응답
            model.deleteResult.postValue(Event(true))
        }
        model.loading.postValue(false)
        model.resetProgress()
    }
}
