/*
 * Handles an API result for the FraudReg5 screen: any decoded message is shown, and on result code
 * 1 the Base64 content is decoded into MemberProfile entries whose first allowFraudCall value,
 * when not null, is posted to allowSafeCall.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberProfile
import timber.log.Timber

internal class FraudReg5MemberInfoConsumer(
    private val viewModel: FraudReg5ViewModel
) : Consumer<ApiResult?> {

    override fun accept(t: ApiResult?) {
        t?.decodedMsg?.also {
            viewModel.showMessage(it)
        }

        t?.resultCode?.also {
            if (it == 1) {
                try {
                    val rawContent = t.content
                    // Missing or empty content ends this block early, so nothing is posted.
                    if (rawContent.isNullOrEmpty()) {
                        return@also
                    }

                    val decodedContent = ArticleUtils.ArticleCodec.decodeArticle(
                        base64 = rawContent, label = "onMemberInfo"
                    )

                    // A parse failure, a null result or an empty array throws here and is only
                    // logged below.
                    val allowFraudCall = viewModel.gson
                        .fromJson(decodedContent, Array<MemberProfile>::class.java)
                        .toList()[0]
                        .allowFraudCall

                    allowFraudCall?.also {
                        viewModel.allowSafeCall.postValue(it)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
