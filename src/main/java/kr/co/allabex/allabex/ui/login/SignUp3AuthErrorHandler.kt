/*
 * Sets the auth code input's error to a prompt asking for the verification code when given true,
 * and clears it when given false.
 */
package kr.co.allabex.allabex.ui.login

class SignUp3AuthErrorHandler(private val fragment: SignUp3Fragment) : (Boolean) -> Unit {
    override fun invoke(isAuthCodeError: Boolean) {
        if (isAuthCodeError) {
            fragment.binding!!.authCodeInput.error = "인증번호를 입력해 주세요."
        } else {
            fragment.binding!!.authCodeInput.error = null
        }
    }
}
