/*
 * Sets the email field's helper text from the error flag and, on error, moves focus to the email
 * input.
 */
package kr.co.allabex.allabex.ui.registration

class FraudReg4EmailFocusHandler(private val fragment: FraudReg4Fragment) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        fragment.setHelperTextByError(
            fragment.binding!!.root.context,
            fragment.binding!!.emailInputLayout,
            error
        )

        if (error) {
            fragment.binding!!.emailEditText.requestFocus()
        }

    }

}
