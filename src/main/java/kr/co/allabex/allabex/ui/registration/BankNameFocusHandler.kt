/*
 * Colors the bank name helper text by the error flag. On error it also focuses that helper and
 * calls openBankSpinner on the fragment.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.ui.base.BaseFragment.Companion.setTextColorByError

class BankNameFocusHandler(private val fragment: FraudReg2Fragment) : (Boolean) -> Unit {

    override fun invoke(error: Boolean) {
        setTextColorByError(
            fragment.binding!!.root.context,
            fragment.binding!!.helperBankName,
            error
        )
        if (error) {
            fragment.binding!!.helperBankName.requestFocus()
            fragment.openBankSpinner()
        }
    }

}
