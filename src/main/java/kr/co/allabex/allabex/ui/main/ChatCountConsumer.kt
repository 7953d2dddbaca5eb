/*
 * Handles the chat count response by decoding its content with ArticleUtils, parsing it into
 * ChatCount with Gson and storing the unread count through userRepository.
 */
package kr.co.allabex.allabex.ui.main

import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.ChatCount
import timber.log.Timber

internal class ChatCountConsumer(
    private val viewModel: MainViewModel
) : Consumer<Any?> {

    override fun accept(it: Any?) {
        val result = it as ApiResult?
        result?.let {
            // A missing code counts as 0, so null content, a missing code or any code other than 1
            // leaves the stored count unchanged.
            val resultCode = it.resultCode ?: 0
            if (resultCode == 1 && !it.content.isNullOrEmpty()) {
                try {
                    val data: ChatCount = viewModel.gson.fromJson(
                        ArticleUtils.decodeArticle(it.content!!, "onChatCount"),
                        ChatCount::class.java
                    )
                    // Dispatchers.Main runs the update on the main thread, whichever thread
                    // delivers this callback.
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.userRepository.setUnreadChatCount(data.chatCount)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
