/*
 * Handles the reply to a single fraud search. It clears progress and shows any decoded message.
 * For result code 1 with content, it parses that content into SearchContent entries and posts the
 * first one to the view model's fraud result.
 */
package kr.co.allabex.allabex.ui.search.contact

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleCodec
import kr.co.allabex.allabex.api.model.Result
import kr.co.allabex.allabex.api.model.SearchContent
import timber.log.Timber

class FraudSearchResultConsumer(private val viewModel: ContactSearchViewModel) : Consumer<Any> {
    override fun accept(resultObject: Any?) {
        val result = resultObject as Result?
        viewModel.resetProgress()
        if (result != null) {
            result.decodedMsg?.let { viewModel.showMessage(it) }
            if (result.resultCode != null && result.resultCode == 1) {
                if (result.content != null && result.content.isNotEmpty()) {
                    try {
                        Timber.d(
                            "onFraudSearch result content : %s",
                            ArticleCodec.decodeArticleDefault(result.content)
                        )
                        // The content is decoded once for the debug log and again for parsing; a
                        // parse failure or empty array is caught and only logged, so nothing is
                        // posted.
                        val resultData: Array<SearchContent> = viewModel.gson.fromJson(
                            ArticleCodec.decodeArticle(
                                result.content,
                                null
                            ), Array<SearchContent>::class.java
                        )
                        viewModel.mutableFraudResult.postValue(resultData.toList()[0])
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }
}
