/*
 * Applies the transfer date error flag. The helper label's color always follows the flag. On error
 * the helper gets focus and the date picker opens.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.ui.base.BaseFragment

class FraudReg2HelperVisibilityHandler (
    private val fragment: FraudReg2Fragment
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        // A null or non-Boolean input throws ClassCastException.
        val shouldShowHelper = input as Boolean
        val context = fragment.binding!!.root.context
        BaseFragment.setTextColorByError(context, fragment.binding!!.helperTransferDate, shouldShowHelper)
        if (shouldShowHelper) {
            fragment.binding!!.helperTransferDate.requestFocus()
            fragment.showDatePicker()
        }
    }
}
