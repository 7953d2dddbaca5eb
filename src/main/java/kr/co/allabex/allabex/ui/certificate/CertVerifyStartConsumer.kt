/*
 * Handles the reply to the verify-start request. After resetProgress, a resultCode of 1 with
 * non-empty content is decoded with ArticleCodec and parsed as a JSON array of
 * CertVerifyStartContent. The first element fills itemList and is posted to startInfo. Failures in
 * that step are only logged, with no toast. The server message goes to message whenever it is
 * non-empty, whatever the result code.
 */
package kr.co.allabex.allabex.ui.certificate

import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import kr.co.allabex.allabex.api.ArticleCodec
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CertVerifyStartContent
import timber.log.Timber

class CertVerifyStartConsumer(private val model: CertVerifyViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val response = t as ApiResult?
        model.apply {
            resetProgress()
            response?.let { result ->
                val msg: String = result.decodedMsg ?: ""
                if (result.resultCode == 1) {
                    val content: String? = result.content
                    try {
                        if (!content.isNullOrEmpty()) {
                            val decoded = ArticleCodec.decodeArticle(
                                base64 = content,
                                label = "CertVerifyStart"
                            )
                            // This val shadows the outer content string. An empty array makes [0]
                            // throw, so nothing is added or posted.
                            val content = gson.fromJson(
                                decoded,
                                Array<CertVerifyStartContent>::class.java
                            ).toList()[0]

                            if (content.inputFormInfoList != null) {
                                val data = ArrayList(content.inputFormInfoList!!)
                                Timber.d("initData data : $data")
                                // addAll appends, so items from an earlier start response stay in
                                // the list.
                                itemList.addAll(data)
                            }

                            // itemList is filled before startInfo is posted, so observers of
                            // startInfo find the new items already present.
                            startInfo.postValue(content)
                        }
                    } catch (ignore: Exception) {
                        Timber.e(ignore)
                    }
                }
                if (msg.isNotEmpty()) message.postValue(msg)
            }
        }
    }
}
