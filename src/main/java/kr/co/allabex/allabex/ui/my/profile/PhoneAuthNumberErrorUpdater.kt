/*
 * Shows an error asking for the verification code on PhoneChangeActivity's auth number input when
 * the flag is true, and clears it when false.
 */
package kr.co.allabex.allabex.ui.my.profile

class PhoneAuthNumberErrorUpdater(private val activity: PhoneChangeActivity) : (Boolean) -> Unit {

    override operator fun invoke(authNumberError: Boolean) {
        if (authNumberError) {
            activity.binding!!.authNumberInput.error = "인증번호를 입력해 주세요."
        } else {
            activity.binding!!.authNumberInput.error = null
        }
    }

}
