/*
 * Processes the member-agree API result, acting only on a result code of 1 with non-empty content.
 * The content is decoded and parsed into unique-uid records, and the first record's uniquePUid is
 * saved. Next, saveUNum is called with the app context and the view model's memberId, and then the
 * view model's workers are enqueued, in that order. Any exception in these steps is logged and
 * stops the steps after it.
 */
package kr.co.allabex.allabex.ui.main

import android.text.TextUtils
import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.UniqueUidContent
import timber.log.Timber

/**
 * Handles the member-agree response. The argument is cast to ApiResult, so any other type throws
 * before anything is saved.
 */
class MemberAgreeConsumer(private val viewModel: PermissionAgreeViewModel) : Consumer<Any> {
    override fun accept(o: Any) {
        val result: ApiResult? = o as ApiResult?

        viewModel.userRepository.apply {
            Timber.d("onMemberAgree result:  $result")
            // A null result or null code ends processing silently, as does any code other than 1.
            result?.let {
                result.resultCode?.let { code ->

                    when (code) {
                        1 -> {
                            val content: String? = result.content
                            if (content != null) {
                                if (!TextUtils.isEmpty(content)) {
                                    try {
                                        // The content is first decoded by ArticleUtils, then
                                        // parsed as a JSON array of UniqueUidContent.
                                        val uniqArray: Array<UniqueUidContent> = viewModel.gson.fromJson(
                                            ArticleUtils.helper.decodeArticle(
                                                content,
                                                "onMemberAgree"
                                            ), Array<UniqueUidContent>::class.java
                                        )
                                        // An empty array throws here and the catch below logs it,
                                        // so nothing is saved and no workers are enqueued.
                                        val uniqContent: UniqueUidContent = uniqArray[0]
                                        saveUniqPUid(uniqContent.uniquePUid)
                                        saveUNum(
                                            App.instance.appContext,
                                            viewModel.memberId
                                        )
                                        // Called last, so it is reached only after both saves
                                        // finish without an exception.
                                        viewModel.enqueueWorkers()
                                    } catch (e: Exception) {
                                        Timber.e(e)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
