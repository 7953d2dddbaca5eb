/*
 * A non-null result shows msg when present. On code 1 with content, the first decoded
 * FraudReadContent goes to fraudDetailSource and loadingState is set true. Any other code, null
 * included, posts null to fraudDetailSource. progressVisibleLiveData is set false last in every
 * case, even for a null result.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.FraudReadContent
import timber.log.Timber

/**
 * Handles the FraudRead response and publishes the decoded fraud detail.
 */
class FraudReadConsumer(
    private val viewModel: FraudDetailViewModel
) : Consumer<ApiResult> {

	override fun accept(result: ApiResult?) {
		result?.run {
			msg?.let {
				viewModel.showMessage(it)
			}
			val data = viewModel.fraudDetailSource
			when (resultCode) {
				1 -> {
					if (content.isNullOrEmpty().not()) {
                        // If decoding throws or the array is empty, the error is only logged:
                        // fraudDetailSource keeps its old value and loadingState is not set.
                        try {
                            val json = ArticleUtils.ArticleCodec.decodeArticle(content, "FraudRead")
                            viewModel.gson
                                .fromJson(json, Array<FraudReadContent>::class.java)
                                .first()
                                .let { detailSource ->
                                    data.postValue(detailSource)
                                    viewModel.loadingState.postValue(true)
                                }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
					}
				}
				else -> {
					Timber.d("onFraudRead else")
					data.postValue(null)
				}
			}
		}
        viewModel.progressVisibleLiveData.postValue(false)
	}
}
