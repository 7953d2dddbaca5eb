/*
 * Validates the request form and reports the outcome through three LiveData values that the
 * activity observes.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber

class DeleteReq2ViewModel(
    val tokenRepository: TokenRepository
) : BaseViewModel() {
    val emailError = MutableLiveData<Boolean>()
    val nameError = MutableLiveData<Boolean>()
    val submitSuccess = MutableLiveData<Boolean>()

    fun submitRequest(email: String, name: String, agreed: Boolean) {
        // A logged-in user skips the agreement and field checks and succeeds at once.
        if (tokenRepository.isLoggedIn()) {
            submitSuccess.postValue(true)
            return
        }
        if (!agreed) {
            showMessage("약관 동의 후 삭제요청이 가능합니다.")
            return
        }

        var hasError = false
        // Both flags are cleared first and set with value, so this must run on the main thread;
        // both checks always run, so name "A" with a bad email raises both errors together.
        emailError.value = false
        nameError.value = false

        if (name.length < 2) {
            nameError.value = true
            hasError = true
        }

        val isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        Timber.d("$email is valid : $isValid")
        if (!isValid) {
            emailError.value = true
            hasError = true
        }

        if (hasError) return

        submitSuccess.postValue(true)
    }
}
