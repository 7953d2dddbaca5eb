package kr.co.allabex.allabex.ui.login

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.model.ApiResult6
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseAuthTimerViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

/**
 * Holds the sign-up form state; the sign-up response and error consumers pass their results into
 * this view model.
 */
class SignUpViewModel(
    userRepository: UserRepository,
    bannerRepository: BannerRepository
): BaseAuthTimerViewModel(userRepository) {

    val bannerRepository = bannerRepository
    val loading = MutableLiveData<Boolean>()
    val noticeEvent = MutableLiveData<Event<String>>()
    val verified = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<Event<String>>()
    val emailChecked = MutableLiveData<Boolean>()
    val phoneChecked = MutableLiveData<Boolean>()
    val signUpDone = MutableLiveData<Boolean>()
    var email: String? = null
    var password: String? = null
    var phone: String? = null
    var termsAgreed: Boolean = false
    /**
     * Stays null until the marketing box is toggled, then holds 1 for agreed and 0 for declined.
     */
    var marketingAgreed: Int? = null
    var name: String? = null

    init {
        val termsLiveData = MutableLiveData<String>()
        val privacyLiveData = MutableLiveData<String>()
        termsLiveData.postValue("https://service.example/site/terms_service.php?w=100")
        privacyLiveData.postValue("https://service.example/site/terms_privacy_allow.php?w=100")
    }

    fun onSignUpResponse(x: ApiResult6) {
        Timber.a("onLoginResponse result content : %s", x)
        // Only resultCode 1 counts as success. Any other code takes the failure path, which always
        // ends by resetting progress.
        if (x.resultCode == 1) {
            // Runs in viewModelScope, so the success work is cancelled if the view model is
            // cleared.
            viewModelScope.launch {
                loginResponseCoroutine2(this@SignUpViewModel, x)
            }
        } else {
            // The server sends the failure message Base64 encoded
            val msg = x.msg?.let {
                // An empty message becomes null, so nothing is shown. Input that is not valid
                // Base64 makes decode throw IllegalArgumentException.
                if(it.isNotEmpty()) String(Base64.decode(it, Base64.DEFAULT)) else null
            }
            msg?.let {
                showMessage(it)
                if (it.contains("비정상 접근.")) {
                }
            }
            resetProgress()
        }
    }
}
