package kr.co.allabex.allabex.ui.registration

import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberProfile
import kr.co.allabex.allabex.utils.Event

internal class FraudReg4MemberInfoCoroutine(
    private val viewModel: FraudReg4ViewModel,
    private val response: ApiResult
) : suspend (CoroutineScope) -> Unit {
    // Decodes the member info payload, stores it and publishes the safe-call flag.
    override suspend fun invoke(scope: CoroutineScope) {
        val rawContent = ArticleUtils.ArticleCodec.decodeArticle(
            base64 = response.content,
            label = "onMemberInfo"
        )
        // Only the first decoded profile is used; an empty or unreadable array returns before
        // anything is saved or posted.
        val memberInfo = try {
            viewModel.gson.fromJson(rawContent, Array<MemberProfile>::class.java)?.firstOrNull()
        } catch (e: JsonParseException) {
            null
        } ?: return
        viewModel.userRepository.saveMemberInfoContent(memberInfo)
        // A missing flag is posted as false.
        viewModel.allowSafeCall.postValue(memberInfo.allowFraudCall ?: false)
        viewModel.submitResult.postValue(Event(true))
    }
}
