/*
 * Validates and submits a password change. commitPwChange first clears both error flags, then
 * raises oldPasswordError for an empty current password and newPasswordError for a new password
 * that contains a space or is under 10 characters. Only when neither flag is raised does it call
 * userRepository.fetchChangePw. Responses go to MemberInfoResponseHandler and failures go to
 * PwChangeErrorHandler.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.api.model.PasswordChangeRequest
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class PwChangeViewModel(val userRepository: UserRepository) : BaseViewModel() {

    val oldPasswordError = MutableLiveData<Boolean>()

    val newPasswordError = MutableLiveData<Boolean>()

    val memberInfoLoaded = MutableLiveData<Boolean>()

    fun commitPwChange(currentPassword: String, newPassword: String) {
        // Clearing the flags first lets a red hint from an earlier attempt turn gray again. These
        // are setValue calls, so this must run on the main thread.
        oldPasswordError.value = false
        newPasswordError.value = false

        var hasError = false
        if (currentPassword.isEmpty()) {
            oldPasswordError.value = true
            hasError = true
        }
        // new password needs at least 10 characters and no spaces
        if (newPassword.contains(" ") || newPassword.length < 10) {
            // For example, a 9-character password fails here, as does "abcd efghij" (11
            // characters, but it contains a space).
            newPasswordError.value = true
            hasError = true
        }

        if (!hasError) {
            userRepository.fetchChangePw(PasswordChangeRequest(currentPassword, newPassword))
                .subscribe(MemberInfoResponseHandler(this), PwChangeErrorHandler(this))
        }
    }
}
