package kr.co.allabex.allabex.ui.login

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.model.MemberCheckResult
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseAuthTimerViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

/** The step 3 fields that the join check can reject. */
enum class Field { EMAIL, PASSWORD, NAME }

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
    val serviceError = MutableLiveData<Event<String>>()
    val verified = MutableLiveData<Boolean>()
    /** The OAuth token of a social sign-up, with which step 3 logs the new member in. */
    val errorMessage = MutableLiveData<Event<String>>()
    val emailChecked = MutableLiveData<EmailChecked>()
    /** The phone length check of requestSmsAuth and of the join. */
    val phoneChecked: LiveData<PhoneChecked> =
        isInvalidInput.map { if (it) PhoneChecked.INVALID else PhoneChecked.EMPTY }
    /** The join check's missing auth code. */
    val authState: LiveData<AuthState> = isSending.map { if (it) AuthState.VERIFIED_OR_WRONG else AuthState.NONE }
    val timerState = MutableLiveData<TimerState>()
    val timerSecond: LiveData<String> = remainingSeconds.map { it?.toString() ?: "-1" }
    /** The field the join check found wrong; each failed field is set in turn. */
    val thirdFieldState = MutableLiveData<Field>()
    val signUpDone = MutableLiveData<Boolean>()
    val errorEmail = "이메일 형식을 확인해 주세요."
    val errorPassword = "비밀번호는 공백 없이 10자 이상 입력해 주세요."
    val errorName = "이름을 2자 이상 입력해 주세요."
    val errorPhone = "휴대폰 번호를 확인해 주세요."
    val errorAuthNum = "인증번호를 입력해 주세요."
    var email: String? = null
    var password: String? = null
    var phone: String? = null
    var termsAgreed: Boolean = false
    /**
     * Stays null until the marketing box is toggled, then holds 1 for agreed and 0 for declined.
     */
    var marketingAgreed: Int? = null
    var name: String? = null

    enum class AuthState { NONE, VERIFIED_OR_WRONG, CHECKED }
    enum class PhoneChecked { EMPTY, INVALID, OK, EXISTS }
    enum class EmailChecked { EMPTY, INVALID, OK, EXISTS }
    /** An SMS auth status: the remaining minutes and the status code ("-1" none). */
    class TimerState(val timerMinutText: String, val authStateText: String)

    fun timerStop() = stopTimer()

    init {
        val termsLiveData = MutableLiveData<String>()
        val privacyLiveData = MutableLiveData<String>()
        termsLiveData.postValue("https://service.example/site/terms_service.php?w=100")
        privacyLiveData.postValue("https://service.example/site/terms_privacy_allow.php?w=100")
    }

    fun onSignUpResponse(x: MemberCheckResult) {
        Timber.d("onLoginResponse result content : %s", x)
        // Only resultCode 1 counts as success. Any other code takes the failure path, which always
        // ends by resetting progress.
        if (x.resultCode == 1) {
            // Runs in viewModelScope, so the success work is cancelled if the view model is
            // cleared.
            viewModelScope.launch {
                signUpResponseCoroutine(this@SignUpViewModel, x)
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
