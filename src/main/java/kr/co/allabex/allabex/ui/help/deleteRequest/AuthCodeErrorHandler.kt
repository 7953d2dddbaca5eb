/*
 * Shows a prompt as the phoneInput error on DeleteReq3Activity when the auth code is missing, and
 * clears that error when it is present.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

class AuthCodeErrorHandler(private val activity: DeleteReq3Activity) : (Boolean)-> Unit {
    override fun invoke(isMissing: Boolean) {
        activity.apply {
            if (isMissing) {
                binding!!.phoneInput.error = "인증번호를 입력해 주세요."
            } else {
                binding!!.phoneInput.error = null
            }
        }
    }
}
