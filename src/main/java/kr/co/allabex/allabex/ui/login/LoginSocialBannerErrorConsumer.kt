/*
 * An RxJava error Consumer for a LoginSocialViewModel: on any error it clears the model's progress
 * and logs the throwable through Timber.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class LoginSocialBannerErrorConsumer(
    private val model: LoginSocialViewModel
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        model.resetProgress()
        Timber.e(error)
        model.isLoading.postValue(true)
    }
}
