package kr.co.allabex.allabex.ui.login

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.api.model.LoginFailInfo
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event

/**
 * View model for the main login screen. The id and password inputs are bound two-way to the two
 * sources; errorMessage and noticeMessage are read-only views over them.
 */
class LoginViewModel(
    val userRepository: UserRepository,
    val bannerRepository: BannerRepository
) : BaseViewModel() {

    val isLoggedIn = MutableLiveData<Boolean>()
    val agreementEvent = MutableLiveData<Event<Boolean>>()
    val loginResultEvent = MutableLiveData<Event<LoginFailInfo>>()
    val errorMessageSource = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageSource
    val toastMessageSource = MutableLiveData<String>()
    val noticeMessage: LiveData<String> = toastMessageSource

    /**
     * Decodes the Base64 UTF-8 message and shows it, the same way as LoginSocialViewModel.
     * Progress is always reset, even with no message.
     */
    fun handleResultMessage(resultMsg: String?) {
        val errorMsg = if (!resultMsg.isNullOrEmpty()) { // error 메시지 송수신 되었을 경우
            Base64.decode(resultMsg, Base64.DEFAULT).toString(Charsets.UTF_8)
        } else {
            null
        }

        errorMsg?.let { msg ->
            showMessage(msg)

            msg.contains("비정상 접근.").let {

            }
        }
        resetProgress()
    }
}
