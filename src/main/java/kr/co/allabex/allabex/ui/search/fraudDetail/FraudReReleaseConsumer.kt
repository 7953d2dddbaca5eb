/*
 * Handles the re-release reason response. It always hides progress first. On result code 1 it
 * decodes the content, stores the first parsed entry in viewModel.fraudInfo and posts
 * articleResult true. On other codes it routes msg by errorMsg to titleEvent, urlEvent or a toast.
 * A null result only hides progress.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.FraudReReleaseReasonResult
import kr.co.allabex.allabex.api.model.FraudContent
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class FraudReReleaseConsumer(
    private val viewModel: FraudDetailViewModel
) : Consumer<FraudReReleaseReasonResult> {

    override fun accept(result: FraudReReleaseReasonResult?) {
        // 프로그레스 hide
        viewModel.resetProgress()

        if (result != null) {
            val msg = result.getMsg() ?: ""
            // If code 1 comes with null or empty content, nothing is posted. A decode failure, or
            // an empty array where first() throws, is only logged and leaves fraudInfo unchanged.
            if (result.resultCode == 1) {
                if (result.content.isNullOrEmpty().not()) {
                    try {
                        val e = ArticleUtils.ArticleCodec.decodeArticle(result.content, "FraudReRelease")
                        viewModel.fraudInfo = viewModel.gson
                            .fromJson(e, Array<FraudContent>::class.java)
                            .first()
                        viewModel.articleResult.postValue(Event(true))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            } else {
                when (result.errorMsg) {
                    "need_name_check" -> viewModel.titleEvent.postValue(Event(msg))
                    "need_verification" -> viewModel.urlEvent.postValue(Event(msg))
                    else -> viewModel.showToast(msg)
                }
            }
        }
    }
}
