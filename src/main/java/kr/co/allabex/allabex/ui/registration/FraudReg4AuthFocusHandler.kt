/*
 * Sets the auth code field's helper text from the error flag and, on error, moves focus to the
 * auth input.
 */
package kr.co.allabex.allabex.ui.registration

class FraudReg4AuthFocusHandler(private val fragment: FraudReg4Fragment) : (Boolean) -> Unit {
    override fun invoke(isError: Boolean) {
        fragment.setHelperTextByError(
            fragment.binding!!.root.context,
            fragment.binding!!.textFieldAuth,
            isError
        )

        if (isError) {
            fragment.binding!!.authEditText.requestFocus()
        }

    }

}
