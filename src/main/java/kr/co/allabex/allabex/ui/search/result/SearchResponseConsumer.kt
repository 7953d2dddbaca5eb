/*
 * Turns a search reply into view model updates. Progress is always cleared first, then one branch
 * is picked by result code, name check bit and message. Successful content is decoded and parsed,
 * then held as pending or merged. Any path that shows nothing leaves handled false, so the server
 * failure message comes last.
 */
package kr.co.allabex.allabex.ui.search.result

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.Result
import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class SearchResponseConsumer(val viewModel: SearchResultViewModel) : Consumer<Any> {
    override fun accept(t: Any?) {
        // Any non-null value that is not a Result makes this cast throw. A null reply skips every
        // branch and ends in the server failure message.
        val response = t as Result?

        viewModel.resetProgress()

        var handled = false
        if (response != null) {
            val msg = response.decodedMsg
            when {
                // Result code 1 is tested first, so a reply with code 1 takes this branch even
                // when its name check bit is 1.
                response.resultCode == 1 -> {
                    val contentString = response.content
                    if (!contentString.isNullOrEmpty()) {
                        try {
                            val contentDecoded = ArticleUtils.helper.decodeArticle(response.content, "onFraudSearchPremium")
                            val contents = viewModel.gson.fromJson(contentDecoded, Array<SearchContent>::class.java)
                            // An empty array makes first() throw. The catch below turns that, like
                            // any decode or parse error, into the server failure message.
                            val content = contents.first()

                            // The result is delayed when the emptiness of the current result
                            // matches needsFraudCheck. For example, an empty result with a check
                            // needed goes to pendingResult. A non-empty result with a check needed
                            // is merged.
                            val shouldDelay = (viewModel.isCurrentResultEmpty() && content.needsFraudCheck()) ||
                                    (!viewModel.isCurrentResultEmpty() && !content.needsFraudCheck())

                            if (shouldDelay) {
                                viewModel.pendingResult.postValue(content)
                            } else {
                                val currentResults = viewModel.resultData.value
                                val mergedResults = viewModel.mergeSelectedSections(currentResults, content)
                                viewModel.resultLiveData.postValue(mergedResults)
                            }
                            // Returning here skips the final check, so no failure message follows
                            // a parsed result.
                            return
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                    // Empty or undecodable content: the failure message is shown
                    viewModel.showMessageRes(R.string.server_fail)
                    handled = true
                }

                response.nameCheckBit != null && response.nameCheckBit == 1 -> {
                    viewModel.uiState.postValue(
                        FraudSearchMessage(
                            msg,
                            "name_check"
                        )
                    )
                    handled = true
                }

                response.resultCode == -5 -> {
                    // The message event is posted even when msg is null. In that case handled
                    // stays false and the failure message is shown as well.
                    viewModel.messageEvent.postValue(Event(true))
                    if (msg != null) {
                        viewModel.showMessage(msg)
                        handled = true
                    }
                }

                else -> {
                    if (msg != null) {
                        viewModel.uiState.postValue(
                            FraudSearchMessage(
                                msg,
                                "normal"
                            )
                        )
                        handled = true
                    }
                }
            }
        }

        if (!handled) {
            viewModel.showMessageRes(R.string.server_fail)
        }
    }
}
