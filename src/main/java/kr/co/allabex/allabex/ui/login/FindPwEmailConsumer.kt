/*
 * Handles the response to the find-password-by-email request. It clears progress and shows any
 * decoded server message through the view model. On result code 1 with non-empty content, it
 * decodes that content into a MessageContent array and posts the first item's msg as
 * tempPasswordData. Decoding or parsing exceptions are caught and logged, so accept itself does
 * not throw them.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MessageContent
import timber.log.Timber

class FindPwEmailConsumer(
    private val model: FindPwViewModel
) : Consumer<ApiResult?> {
    override fun accept(response: ApiResult?) {
        // Progress is reset before the null check, so even a null response ends the loading state.
        model.resetProgress()
        if (response == null) return
        val message = response.decodedMsg
        if (message != null) model.showMessage(message)
        if (response.resultCode == 1) {
            val article = response.content
            if (!article.isNullOrEmpty()) {
                try {
                    // Only element 0 is used, so an empty array throws here and is just logged by
                    // the catch below.
                    val tempPassword = model.gson.fromJson(
                        ArticleUtils.decodeArticle(article, "onMemberFindEmail"),
                        Array<MessageContent>::class.java
                    ).asList()[0]
                    val msg = tempPassword.msg
                    if (!msg.isNullOrEmpty()) {
                        Timber.d("msg is not empty")
                        // postValue is used so this may run off the main thread.
                        model.tempPasswordData.postValue(tempPassword.msg)
                    } else {
                        Timber.d("msg is empty")
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
        }
    }
}
