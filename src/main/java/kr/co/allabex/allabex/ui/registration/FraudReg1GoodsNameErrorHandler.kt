/*
 * Reacts to a Boolean error flag for the goods name. It updates the input layout's helper text
 * through the fragment and, when the flag is true, focuses the goods name field.
 */
package kr.co.allabex.allabex.ui.registration

class FraudReg1GoodsNameErrorHandler(
    private val fragment: FraudReg1Fragment
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        // A null or non-Boolean input throws ClassCastException here.
        val shouldShowHelper = input as Boolean
        val context = fragment.binding!!.root.context
        fragment.setHelperTextByError(context, fragment.binding!!.goodsNameInputLayout, shouldShowHelper)
        if (shouldShowHelper) {
            fragment.binding!!.goodsNameEdit.requestFocus()
        }
    }
}
