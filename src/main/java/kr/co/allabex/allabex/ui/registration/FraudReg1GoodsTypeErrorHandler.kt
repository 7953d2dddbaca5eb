/*
 * Handles the goods type error flag for FraudReg1Fragment. The helper label's color follows the
 * flag. On error, it also shows a toast, focuses the helper label and opens the goods spinner.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.base.BaseFragment

internal class FraudReg1GoodsTypeErrorHandler(
    private val fragment: FraudReg1Fragment
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        val shouldShowHelper = input as Boolean
        val context = fragment.binding!!.root.context
        // Runs for both true and false, so the label color resets once the error clears.
        BaseFragment.setTextColorByError(context, fragment.binding!!.helperGoodsType, shouldShowHelper)
        if (shouldShowHelper) {
            fragment.showToastResId(R.string.fraud_reg_1_goods_type_error)
            fragment.binding!!.run {
                helperGoodsType.requestFocus()
                fragment.openCheatGoodsSpinner()
            }
        }
    }
}
