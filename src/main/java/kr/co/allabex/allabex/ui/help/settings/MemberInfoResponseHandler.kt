/*
 * Handles a member-info API result: once the shared auth check passes, result code 1 with content
 * is decoded, parsed as member profiles, and the first profile is saved to the user repository and
 * posted to the view model. Null results, missing content and other codes do nothing.
 */
package kr.co.allabex.allabex.ui.help.settings

import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberProfile
import timber.log.Timber

internal class MemberInfoResponseHandler(
        private val response: ApiResult?,
        private val viewModel: ServiceSettingsViewModel) {

    suspend operator fun invoke() {
        val res = response ?: return
        val userRepository = viewModel.userRepository
        if (!ApiUtils.handleAuthResult("svc/app/MemberInfo.php", res, userRepository)) return
        when (res.resultCode) {
            1 -> {
                val content = res.content ?: return
                try {
                    val decrypted = ApiUtils.decodeArticle(content, "onMemberInfo")
                    // An empty array makes [0] throw, which the catch below only logs.
                    val data = viewModel.gson.fromJson(decrypted, Array<MemberProfile>::class.java).toList()[0]
                    userRepository.saveMemberInfoContent(data)
                    viewModel.memberInfoLiveData.postValue(data)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            else -> Unit
        }
    }
}
