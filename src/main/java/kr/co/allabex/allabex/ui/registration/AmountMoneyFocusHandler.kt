/*
 * Updates the amount field's helper text from the error flag and, on error, moves focus to
 * editBirth.
 */
package kr.co.allabex.allabex.ui.registration

class AmountMoneyFocusHandler(private val fragment: FraudReg2Fragment) : (Boolean) -> Unit {

    override fun invoke(error: Boolean) {
        fragment.setHelperTextByError(
            fragment.binding!!.root.context,
            fragment.binding!!.amountMoneyInputLayout,
            error
        )
        // Focus moves only on error; with a false flag only the helper text is reset.
        if (error) {
            fragment.binding!!.editBirth.requestFocus()
        }
    }
}
