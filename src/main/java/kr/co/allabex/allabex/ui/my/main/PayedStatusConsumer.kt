/*
 * Handles a subscription-status reply for MyViewModel in three steps. It runs the shared
 * auth-result handling, shows either the server message or a failure string, and publishes the
 * parsed SubscriptionInfo, or null, to mutableMemberBenefit. A null reply or a result code other
 * than 1 clears the benefit value. Only code 1 with non-empty content is decoded and parsed.
 */
package kr.co.allabex.allabex.ui.my.main

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.SubscriptionInfo
import timber.log.Timber

class PayedStatusConsumer(val viewModel: MyViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val w = t as ApiResult?

        val b1 = w?.let {
            ArticleUtils.handleAuthResult(
                "example/app/PayedStatus.php",
                it,
                viewModel.userRepository
            )
        }

        val msg = w?.decodedMsg
        // A server message takes priority, and the generic failure string appears only when there
        // is no message and the auth handling did not return true.
        if (msg != null) {
            viewModel.showMessage(msg)
        } else if (b1 != true) {
            viewModel.showMessageRes(R.string.server_fail)
        }

        val resultCode = w?.resultCode
        val m = viewModel.mutableMemberBenefit
        if (resultCode == null) {
            m.postValue(null)
        } else {
            when (resultCode) {
                1 -> w?.content.let {
                    if (!it.isNullOrEmpty()) {
                        try {
                            m.postValue(
                                viewModel.gson.fromJson(
                                    ArticleUtils.decodeArticle(
                                        it,
                                        "onPayedStatus"
                                    ), SubscriptionInfo::class.java
                                )
                            )
                        } catch (e: Exception) {
                            // On a decode or parse failure nothing is posted, so observers keep
                            // the previous benefit value.
                            Timber.e(e)
                        }
                    }
                }
                else -> {
                    m.postValue(null)
                }
            }
        }

        b1 ?: viewModel.showMessageRes(R.string.server_fail)
    }

}
