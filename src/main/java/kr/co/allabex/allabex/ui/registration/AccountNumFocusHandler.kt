/*
 * Updates the account number field's helper text from the error flag and, on error, moves focus to
 * editPhone.
 */
package kr.co.allabex.allabex.ui.registration

class AccountNumFocusHandler(private val fragment: FraudReg2Fragment) : (Boolean) -> Unit {

    override fun invoke(error: Boolean) {
        fragment.setHelperTextByError(
            fragment.binding!!.root.context,
            fragment.binding!!.accountNumInputLayout,
            error
        )
        // Focus moves only when the flag is true; a false flag just clears the error styling.
        if (error) {
            fragment.binding!!.editPhone.requestFocus()
        }
    }
}
