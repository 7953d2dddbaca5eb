/*
 * Handles the detail-read response started by requestFraudRead. It ends progress and shows any
 * decoded message, and on result code 1 it stores the first parsed content entry in detailContent
 * and posts detailEvent.
 */
package kr.co.allabex.allabex.ui.search.fraudAllList

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.FraudReadContent
import timber.log.Timber

class FraudReadConsumer(val viewModel: FraudAllListViewModel) : Consumer<Any?> {

    override fun accept(t: Any?) {
        val apiResult = t as ApiResult?

        viewModel.resetProgress()
        if (apiResult != null) {
            apiResult.decodedMsg?.let { viewModel.showMessage(it) }
            if (apiResult.resultCode == 1) {
                if (apiResult.content?.isNotEmpty() == true) {
                    // A decode or parse failure, or an empty array that makes get(0) throw, is
                    // only logged; in that case detailEvent is not posted and detailContent stays
                    // as it was.
                    try {
                        val content = viewModel.gson.fromJson(
                            ApiUtils.decodeArticle(apiResult.content, "onFraudRead"),
                            Array<FraudReadContent>::class.java
                        ).toList()
                        viewModel.detailContent = content.get(0)
                        viewModel.detailEvent.postValue(true)
                    } catch (e: java.lang.Exception) {
                        Timber.e(e)
                    }
                }

            } else {
                Timber.d("onFraudRead else")
            }
        }
    }
}
