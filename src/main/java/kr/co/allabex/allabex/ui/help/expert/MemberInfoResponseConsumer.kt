/*
 * Handles the member-info API reply. It first runs the reply through ApiUtils.handleAuthResult and
 * shows any decoded server message. When the result code is 1, it decodes the content into a
 * MemberProfile array and keeps the first entry in both userRepository and the expertInfo
 * LiveData. That parsing runs in a coroutine on viewModelScope, while the server_fail check runs
 * straight after the launch. A null reply is only logged.
 */
package kr.co.allabex.allabex.ui.help.expert

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberProfile
import timber.log.Timber

class MemberInfoResponseConsumer(private val viewModel: ExpertRegViewModel) : Consumer<ApiResult> {
    override fun accept(w: ApiResult?) {
        Timber.d("onMemberInfoResponse result : $w")

        // outputAuth is null both for a null reply and when handleAuthResult returns null; only
        // the latter reaches the server_fail check, because that check sits inside w?.let.
        val outputAuth = w?.let { result ->
            ApiUtils.handleAuthResult(
                "allabex/app/MemberInfo.php",
                result,
                viewModel.userRepository
            )
        }
        w?.decodedMsg?.let { msg -> viewModel.showMessage(msg) }
        w?.let { result ->
            viewModel.viewModelScope.launch {
                when (result.resultCode) {
                    1 -> {
                        result.content?.let { src ->
                            try {
                                // An empty array makes first() throw, which the catch below
                                // handles along with parse errors, so nothing is saved or posted.
                                val myExpertInfo = viewModel.gson.fromJson(
                                    ApiUtils.decodeArticle(src, "onMemberInfo"),
                                    Array<MemberProfile>::class.java
                                ).first()
                                viewModel.userRepository.saveMemberInfoContent(myExpertInfo)
                                viewModel.expertInfo.postValue(myExpertInfo)
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // This runs without waiting for the launched parse, so server_fail can show whatever
            // the parse outcome.
            when (outputAuth) {
                null -> viewModel.showMessageRes(R.string.server_fail)
                else -> {

                }
            }
        }
    }

}
