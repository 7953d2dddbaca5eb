/*
 * A suspend block, run in a coroutine scope, that decodes the content of a member-info reply and
 * parses it with the view model's Gson into MemberProfile entries. The first entry is saved
 * through userRepository and then posted to memberInfo.
 */
package kr.co.allabex.allabex.ui.my.profile

import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberProfile

class ProfileInfoMemberInfoCoroutine(val viewModel: ProfileInfoViewModel?, val response: ApiResult?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val article = ArticleUtils.decodeArticle(response!!.content, "onMemberInfo")
        val list =
            try {
                viewModel!!
                    .gson
                    .fromJson<Array<MemberProfile>>(
                        article,
                        Array<MemberProfile>::class.java
                    )?.toList()
            } catch (e: JsonParseException) {
                // A parse failure yields null, so nothing is saved or posted.
                null
            }
        list?.let {
            // An empty array returns from invoke without saving or posting anything.
            val memberInfo: MemberProfile = it.firstOrNull() ?: return
            viewModel!!.userRepository
                .saveMemberInfoContent(memberInfo)
            viewModel.memberInfo.postValue(memberInfo)
        }
    }
}
