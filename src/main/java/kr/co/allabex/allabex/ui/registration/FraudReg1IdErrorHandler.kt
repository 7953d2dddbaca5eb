/*
 * Applies the suspect ID error state on FraudReg1Fragment. On error it toasts, sets the error
 * helper text, and focuses and clears the ID field. Otherwise it restores the default prompt.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.R

class FraudReg1IdErrorHandler(
    private val fragment: FraudReg1Fragment
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        val shouldShowHelper = input as Boolean
        val context = fragment.binding!!.root.context
        fragment.setHelperTextByError(context, fragment.binding!!.cheatIdInputLayout, shouldShowHelper)
        if (shouldShowHelper) {
            fragment.run {
                showToastResId(R.string.fraud_reg_1_id_error)
                // Assigned after setHelperTextByError, so on error this string is the helper text
                // the layout ends up with.
                binding!!.cheatIdInputLayout.helperText = getString(R.string.fraud_reg_1_id_error)
                binding!!.cheatIdEdit.apply {
                    requestFocus()
                    // The field is emptied after focusing, so the user retypes the ID from
                    // scratch.
                    setText("")
                }
            }
        } else {
            fragment.binding!!.cheatIdInputLayout.helperText = "용의자 아이디를 입력해 주세요."
        }
    }
}
