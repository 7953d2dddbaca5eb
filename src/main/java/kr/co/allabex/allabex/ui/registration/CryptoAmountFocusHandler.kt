/*
 * Updates the crypto amount field's helper text from the error flag and, on error, moves focus to
 * editAddress.
 */
package kr.co.allabex.allabex.ui.registration

class CryptoAmountFocusHandler(private val fragment: FraudReg2Fragment) : (Boolean) -> Unit {

    override fun invoke(error: Boolean) {
        fragment.setHelperTextByError(
            fragment.binding!!.root.context,
            fragment.binding!!.cryptoAmountInputLayout,
            error
        )
        // Focus moves only when the flag is true; otherwise only the error styling is cleared.
        if (error) {
            fragment.binding!!.editAddress.requestFocus()
        }
    }
}
