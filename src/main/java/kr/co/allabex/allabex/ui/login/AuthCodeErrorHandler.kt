/*
 * Shows or clears the auth-code error on the find-contact name input, depending on one boolean.
 */
package kr.co.allabex.allabex.ui.login

class AuthCodeErrorHandler(private val activity: FindContactActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        when(p1) {
            true -> {
                // True sets the message. False sets null, which clears the error.
                activity.binding!!.nameInput.error = "인증번호를 입력해 주세요."
            }
            false -> {
                activity.binding!!.nameInput.error = null
            }
        }
    }
}
