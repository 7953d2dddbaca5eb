/*
 * Handles the server reply to the expert-type request: it runs the shared auth check, shows any
 * decoded message, and on result code 1 decodes the content into TypeContent items posted to the
 * view model's expertList. A null reply is only logged.
 */
package kr.co.allabex.allabex.ui.help.expert

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.TypeContent
import timber.log.Timber

class MemberExpertConsumer(private val viewModel: ExpertRegViewModel) : Consumer<Any?> {
    override fun accept(content: Any?) {
        // Null passes, but any non-null value other than ApiResult throws here.
        val result = content as ApiResult?
        Timber.d("onMemberExpert result : $result")
        val isAuth = if (result != null) {
            ArticleUtils.handleAuthResult("allabex/app/MemberExpert.php", result, viewModel.userRepository)
        } else {
            null
        }
        result?.decodedMsg?.let { viewModel.showMessage(it) }
        if (result != null) {
            if (result.resultCode == 1) {
                result.content?.let {
                    try {
                        // A decoding or parsing failure is only logged, and expertList keeps its
                        // previous value.
                        val list = viewModel.gson.fromJson(ArticleUtils.decodeArticle(it, "onMemberExpert"), Array<TypeContent>::class.java).toList()
                        viewModel.expertList.postValue(ArrayList(list))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
            // A non-null reply whose auth check returned null also shows server_fail, even when
            // the list was posted.
            if (isAuth == null) {
                viewModel.showMessageRes(R.string.server_fail)
            }
        }
    }
}
