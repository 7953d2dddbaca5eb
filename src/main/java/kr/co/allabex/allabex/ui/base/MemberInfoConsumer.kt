/*
 * Handles a member-info response: it clears progress and shows any decoded message. On result code
 * 1 it decodes the content into UserContent entries, stores the first entry's uid in lastValue and
 * starts the timer. A null response only clears progress.
 */
package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.UserContent
import timber.log.Timber

class MemberInfoConsumer(private val viewModel: BaseAuthTimerViewModel) : Consumer<ApiResult> {
    override fun accept(result: ApiResult?) {
        viewModel.resetProgress()

        Timber.d("onMemberInfoResponse result : $result")

        if (result != null) {
            result.decodedMsg?.run {
                viewModel.showMessage(this)
            }

            if (result.resultCode == 1) {
                try {
                    val data = viewModel.gson.fromJson(
                        ArticleUtils.ArticleCodec.decodeArticle(
                            result.content,
                            "onSmsAuth"
                        ),
                        Array<UserContent>::class.java
                    )

                    // Only the first entry's uid is used. An empty array throws here and is caught
                    // below, so the timer does not start.
                    viewModel.lastValue = data.asList()[0].uid

                    viewModel.startTimer()
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }
        }
    }
}
