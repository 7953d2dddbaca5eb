/*
 * Handles the web-to-app scheme response for DeepLinkViewModel and shows any decoded message. On
 * result code 1 with non-empty content, it decodes the content as a JSON array, posts its first
 * entry to schemeLiveData and fires closeEvent. Every other outcome, including a parse failure,
 * posts an empty ContentRequest instead.
 */
package kr.co.allabex.allabex.ui.deeplink

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.ContentRequest
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class SchemeResponseConsumer(private val viewModel: DeepLinkViewModel) : Consumer<ApiResult> {
    override fun accept(t: ApiResult?) {
        val schemeData = viewModel.schemeLiveData
        if (t != null && t.decodedMsg != null) {
            viewModel.showMessage(t.decodedMsg)
        }
        if (t?.resultCode == 1) {
            if (t.content != null && t.content.isNotEmpty()) {
                try {
                    val content = viewModel.gson.fromJson(ArticleUtils.decodeArticle(t.content, "onWebToAppScheme"), Array<ContentRequest>::class.java)
                    // An empty array throws here, and the catch below turns that into the empty
                    // ContentRequest.
                    schemeData.postValue(content.asList()[0])
                    viewModel.closeEvent.postValue(Event(true))
                    return
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        schemeData.postValue(ContentRequest())
    }
}
