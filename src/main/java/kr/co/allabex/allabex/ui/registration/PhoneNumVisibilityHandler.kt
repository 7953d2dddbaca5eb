/*
 * Sets the phone number field's helper text from the error flag and, on error, moves focus to the
 * memo field.
 */
package kr.co.allabex.allabex.ui.registration

internal class PhoneNumVisibilityHandler(
    private val fragment: FraudReg2Fragment
) : (Boolean) -> Unit {

    override fun invoke(isError: Boolean) {
        val context = fragment.binding!!.root.context
        fragment.setHelperTextByError(context, fragment.binding!!.phoneNumInputLayout, isError)
        if (isError) {
            fragment.binding!!.editMemo.requestFocus()
        }
    }
}
