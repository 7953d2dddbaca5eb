/*
 * Holds observable state for a name and phone check: the input texts, loading and error flags,
 * countdown seconds, attempt and resend counts, and one-shot toast and dialog events wrapped in
 * Event.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event

class NameAuthViewModel(val userRepository: UserRepository) : BaseViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val authRequestId = MutableLiveData<Boolean>()
    val nameError = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /**
     * This is the same LiveData instance as errorMessage, so a value posted to either one updates
     * both.
     */
    val message = errorMessage
    val remainingSeconds = MutableLiveData<Int>()
    val attemptCount = MutableLiveData<Int>()
    val nameText = MutableLiveData<String>()
    val phoneText = MutableLiveData<String>()
    val birthText = MutableLiveData<String>()
    val resendCount = MutableLiveData<Int>()

    val toastEvent = MutableLiveData<Event<String>>()
    val dialogEvent = MutableLiveData<Event<String>>()

    init {
        // Starts the countdown at zero; postValue applies it later on the main thread, not during
        // construction.
        remainingSeconds.postValue(0)
    }
}
