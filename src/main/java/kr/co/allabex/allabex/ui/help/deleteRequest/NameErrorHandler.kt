/*
 * Applies the name validation result on DeleteReq2Activity. The helper colour of nameInputLayout
 * follows the flag, and an invalid name also takes focus and calls focusInputDelayed.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

class NameErrorHandler(private val activity: DeleteReq2Activity) : (Boolean)-> Unit {
    override fun invoke(isInvalid: Boolean) {
        activity.apply {
            binding!!.root.context.let { context ->
                setHelperColor(context, binding!!.nameInputLayout, isInvalid)
                if (isInvalid) {
                    binding!!.editName.requestFocus()
                    focusInputDelayed(binding!!.editName)
                }
            }
        }
    }
}
