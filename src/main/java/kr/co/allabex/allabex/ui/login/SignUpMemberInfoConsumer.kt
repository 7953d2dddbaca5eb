/*
 * Handles the member join response. It clears progress and posts any decoded server message as a
 * serviceError event. On result code 1 it branches on termsAgreed: without agreement it posts
 * signUpDone. With agreement it decodes the first OAuthTokenContent and either ends loading, when
 * oauthToken is null, or posts that token as an errorMessage event.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.OAuthTokenContent
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class SignUpMemberInfoConsumer(
    private val model: SignUpViewModel
) : Consumer<ApiResult?> {
    override fun accept(response: ApiResult?) {
        model.resetProgress()
        Timber.d("onMemberInfoResponse result : $response")
        // Progress is already reset at this point, so a null response changes nothing else.
        if (response == null) return
        response.decodedMsg?.let { message ->
            model.serviceError.postValue(Event(message))
        }
        if (response.resultCode == 1) {
            if (!model.termsAgreed) {
                model.signUpDone.postValue(true)
            } else {
                val article = response.content
                if (!article.isNullOrEmpty()) {
                    try {
                        val oAuthToken = model.gson.fromJson(
                            ArticleUtils.decodeArticle(article, "onFetchJoin"),
                            Array<OAuthTokenContent>::class.java
                        ).asList()[0]
                        if (oAuthToken.oauthToken == null) {
                            model.loading.postValue(false)
                        } else {
                            model.errorMessage.postValue(Event(oAuthToken.oauthToken))
                        }
                        // Returning skips the fallback below, so a decoded response posts only one
                        // outcome.
                        return
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                // Reached when content is empty or decoding threw; loading is still set to false
                // so the screen does not wait forever.
                model.loading.postValue(false)
            }
        }
    }
}
