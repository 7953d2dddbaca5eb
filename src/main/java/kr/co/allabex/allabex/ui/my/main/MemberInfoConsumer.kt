/*
 * Handles the member info response. It runs the auth check through ApiUtils, then shows any
 * decoded message. When the result code is 1, it decodes the content into profiles and saves the
 * first one through a view model coroutine. Unlike the benefit handler, a null response shows
 * nothing.
 */
package kr.co.allabex.allabex.ui.my.main

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberProfile
import timber.log.Timber

class MemberInfoConsumer(private val viewModel: MyViewModel) : Consumer<ApiResult> {

    override fun accept(result: ApiResult?) {
        val model = this.viewModel
        Timber.d("onMemberInfoResponse result : $result")
        // The auth check runs before any message or parsing. isEnabledAuth is null whenever result
        // is null.
        val isEnabledAuth = result?.let {
            ApiUtils.handleAuthResult(
                "allabex/app/MemberInfo.php",
                it,
                model.userRepository
            )
        }
        if (result != null) {
            result.decodedMsg?.let { msg ->
                model.showMessage(msg)
            }
        }
        // Inside this block result is non-null, so the failure message below appears only when
        // handleAuthResult itself yields null.
        result?.let {
            it.resultCode?.let { code ->
                if (code == 1) {
                    // Empty content is not skipped here: it goes to the decoder and parser, and
                    // any resulting exception is caught and logged.
                    it.content?.let { article ->
                        try {
                            val contents = model.gson.fromJson(
                                ApiUtils.decodeArticle(article),
                                Array<MemberProfile>::class.java
                            )
                            // Only the first profile is saved; an empty array throws into the
                            // catch below.
                            val memberInfo = contents.first()
                            model.viewModelScope.launch(
                                block = { model.memberInfoSaveCoroutine(memberInfo) }
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }
            // A response without an auth result is reported as a server failure
            if (isEnabledAuth == null) {
                model.showMessageRes(R.string.server_fail)
            }
        }
    }
}
