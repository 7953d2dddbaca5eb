/*
 * Handles a search response: only resultCode 1 with non-empty content is decoded through
 * ArticleUtils and parsed with the listener's Gson into an array of KeywordInfo. The first entry
 * with a positive fraudCount supplies the notification text, and a TaskRunnable built from the
 * listener, that text holder, the decoded article and the response is posted to the listener's
 * main handler. Any exception along the way is logged instead of being propagated.
 */
package kr.co.allabex.allabex.receiver

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.KeywordInfo
import kr.co.allabex.allabex.api.model.ShareResult
import timber.log.Timber

/**
 * Turns a search result into a notification task posted through listener.mainHandler.
 */
class SearchResultConsumer(private val listener: NotificationListener) : Consumer<ShareResult> {
    /**
     * 검색을 통해 결과 데이터를 받으면 호출한다.
     */
    override fun accept(shareResult: ShareResult?) {
        try {
            shareResult?.let {
                if (it.resultCode == 1 && !it.content.isNullOrEmpty()) {
                    // A null decode result skips the rest silently.
                    ArticleUtils.helper.decodeArticle(it.content, "onSearch")?.let { article ->
                        // shared holder through which the posted task reads the notification message
                        val notiMessage = Ref.ObjectRef<String>()
                        notiMessage.element = ""
                        val keywordArray = listener.gson.fromJson(article, Array<KeywordInfo>::class.java)
                        // A null fraudCount counts as 0. For counts [0, null, 2, 5], the third
                        // entry is chosen.
                        val hit = keywordArray.toList().firstOrNull { it1 -> (it1.fraudCount ?: 0) > 0 }
                        if (hit != null) {
                            notiMessage.element = hit.notiMessage ?: ""
                            // A null mainHandler throws here, and the catch below logs it.
                            listener.mainHandler!!.post(com.zenrovel.sdk.cashbutton.core.widget.tooltip.TaskRunnable(listener, notiMessage, article, it, 3))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
