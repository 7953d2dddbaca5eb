/*
 * Handles a failed member check request: it logs the error and posts a fixed notice text, which
 * BaseSplashActivity shows in a dialog that ends the process.
 */
package kr.co.allabex.allabex.ui.splash

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class LoginErrorHandler(
    private val viewModel: SplashViewModel
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        viewModel.noticeMessage.postValue(Event("일시적인 네트워크 장애입니다. 잠시 후 다시 접속해 주세요."))
    }
}
