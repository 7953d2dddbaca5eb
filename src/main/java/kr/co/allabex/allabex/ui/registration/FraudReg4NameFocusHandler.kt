/*
 * Sets the name field's helper text from the error flag and, on error, moves focus to the name
 * input.
 */
package kr.co.allabex.allabex.ui.registration

class FraudReg4NameFocusHandler(private val fragment: FraudReg4Fragment) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        fragment.setHelperTextByError(
            fragment.binding!!.root.context,
            fragment.binding!!.nameInputLayout,
            error
        )

        if (error) {
            fragment.binding!!.nameEditText.requestFocus()
        }

    }

}
