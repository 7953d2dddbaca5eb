/*
 * Sets the account name field's helper text from the error flag and, on error, moves focus to that
 * field for correction.
 */
package kr.co.allabex.allabex.ui.registration

class FraudReg2AccountFocusHandler(private val fragment: FraudReg2Fragment) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        fragment.setHelperTextByError(
            fragment.binding!!.root.context,
            fragment.binding!!.accountNameInputLayout,
            error
        )

        if (error) {
            fragment.binding!!.accountNameEditText.requestFocus()
        }

    }

}
