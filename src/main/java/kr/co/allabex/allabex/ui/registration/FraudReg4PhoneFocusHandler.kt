/*
 * Sets the phone number field's helper text from the error flag and, on error, moves focus to the
 * phone input.
 */
package kr.co.allabex.allabex.ui.registration

class FraudReg4PhoneFocusHandler(private val fragment: FraudReg4Fragment) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        fragment.setHelperTextByError(
            fragment.binding!!.root.context,
            fragment.binding!!.phoneNumInputLayout,
            error
        )

        if (error) {
            fragment.binding!!.phoneNumEditText.requestFocus()
        }

    }

}
