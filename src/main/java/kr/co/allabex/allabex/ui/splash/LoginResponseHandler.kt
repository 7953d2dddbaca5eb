/*
 * Handles a successful member check response. It passes the result to ArticleUtils, acts on the
 * result code, then decodes and shows any message. Code 1 saves the result and loads banners,
 * which later posts loginResult. Codes -10 and -99 post the web-only and restart events, and other
 * codes start nothing here. A decoded message that contains the fixed marker text clears stored
 * user data and posts loginResult false.
 */
package kr.co.allabex.allabex.ui.splash

import android.util.Base64
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.MemberCheckResult
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class LoginResponseHandler(
    private val viewModel: SplashViewModel
) : Consumer<MemberCheckResult> {
    override fun accept(result: MemberCheckResult) {
        Timber.d("onLoginResponse result content : ${result}")
        ArticleUtils.handleAuthResult(
            "allabex/app/PayedStatus.php",
            result,
            viewModel.userRepository
        )
        when (result.resultCode) {
            1 -> {
                // Saving runs in the view model's coroutine scope. Banners load only when the save
                // reports success; otherwise this branch posts no loginResult.
                viewModel.viewModelScope.launch {
                    val isSaved = viewModel.userRepository.saveMemberCheckResult(result, null)
                    if (isSaved) {
                        viewModel.loadBannerData()
                    }
                }
            }

            -10 -> {
                viewModel.webOnlyEvent.postValue(Event(true))
            }

            -99 -> {
                viewModel.restartEvent.postValue(Event(true))
            }
        }
        val encodedMessage = result.msg
        val decodedMessage = if (encodedMessage.isNullOrEmpty()) {
            null
        } else {
            // The decoded bytes become a String in the platform default charset, which is UTF-8 on
            // Android.
            String(Base64.decode(encodedMessage, Base64.DEFAULT))
        }
        if (decodedMessage != null) {
            viewModel.showMessage(decodedMessage)
            if (decodedMessage.contains("비정상 접근.")) {
                viewModel.userRepository.clearData()
                // Posting false routes to the login screen when consent and permissions hold, even
                // if code 1 has already started the banner load.
                viewModel.loginResult.postValue(false)
            }
        }
    }
}
