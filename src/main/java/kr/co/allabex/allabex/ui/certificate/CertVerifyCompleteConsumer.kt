/*
 * Handles the reply to the verify-complete request. Progress is cleared first. For resultCode 1,
 * the content is decoded with ArticleCodec, parsed as a JSON array of ResultContent, and the first
 * element's resultInfo is posted to completeInfo. A decode or parse exception is logged and
 * replaces the toast text with a failure message. A null response stops after resetProgress.
 */
package kr.co.allabex.allabex.ui.certificate

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleCodec
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.ResultContent
import timber.log.Timber

class CertVerifyCompleteConsumer(private val model: CertVerifyViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // A non-null value that is not an ApiResult throws here, before progress is reset.
        val response = t as ApiResult?
        model.apply {
            resetProgress()
            response?.let {
                var message: String = it.decodedMsg ?: ""
                if (it.resultCode == 1) {
                    val content: String? = it.content
                    try {
                        if (!content.isNullOrEmpty()) {
                            val decoded = ArticleCodec.decodeArticle(
                                base64 = content,
                                label = "CertVerifyComplete"
                            )
                            // Only the first element is used. An empty array throws, the catch
                            // logs it and shows the failure toast, and completeInfo is not posted.
                            val resultContent = gson.fromJson(decoded, Array<ResultContent>::class.java).toList()[0]
                            completeInfo.postValue(resultContent.resultInfo)
                        }
                    } catch (ignore: Exception) {
                        Timber.e(ignore)
                        message = "확인 요청을 실패했습니다."
                    }
                }

                // Shown for every non-null response, including result codes other than 1 and an
                // empty message.
                showToast(message)
            }
        }
    }
}
