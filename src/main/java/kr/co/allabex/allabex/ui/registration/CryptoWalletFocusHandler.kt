/*
 * Updates the crypto wallet field's helper text from the error flag and, on error, moves focus to
 * editDetail.
 */
package kr.co.allabex.allabex.ui.registration

class CryptoWalletFocusHandler(private val fragment: FraudReg2Fragment) : (Boolean) -> Unit {

    override fun invoke(error: Boolean) {
        fragment.setHelperTextByError(
            fragment.binding!!.root.context,
            fragment.binding!!.cryptoWalletInputLayout,
            error
        )
        // Focus moves only on error; a false flag just resets the helper text.
        if (error) {
            fragment.binding!!.editDetail.requestFocus()
        }
    }
}
