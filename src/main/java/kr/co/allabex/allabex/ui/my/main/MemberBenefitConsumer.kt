/*
 * Handles the member benefit response. It shows any decoded server message first. When the result
 * code is 1 and the content is not empty, it decodes the content into notice entries and passes
 * the first one to the view model in a coroutine. A null response shows only the server failure
 * string.
 */
package kr.co.allabex.allabex.ui.my.main

import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberNoticeContent
import timber.log.Timber

class MemberBenefitConsumer(private val viewModel: MyViewModel) : Consumer<ApiResult> {

    override fun accept(result: ApiResult?) {
        val model = this.viewModel
        result?.let {
            it.decodedMsg?.let { msg ->
                model.showMessage(msg)
            }
            it.resultCode?.let { code ->
                if (code == 1) {
                    it.content?.let { article ->
                        if (article.isNotEmpty()) {
                            try {
                                // The content is decoded with the tag passed to
                                // ApiUtils.decodeArticle, then parsed as a JSON array; malformed
                                // content throws and is only logged below.
                                val contents = model.gson.fromJson(
                                    ApiUtils.decodeArticle(
                                        it.content,
                                        "onMemberBenefit"
                                    ),
                                    Array<MemberNoticeContent>::class.java
                                )
                                // first() throws on an empty array, and the catch logs it, so an
                                // empty list launches no coroutine.
                                val firstCheatNotice = contents.first()
                                model.viewModelScope.launch(
                                    block = { model.memberBenefitCoroutine(firstCheatNotice) }
                                )
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }
                }
            }
            // Any non-null response counts as handled; only a missing one is a server failure
            Unit
        } ?: model.showMessageRes(R.string.server_fail)
    }
}
