/*
 * Applies the email validation result on DeleteReq2Activity. The helper colour of emailInputLayout
 * follows the flag, and an invalid email also takes focus and calls focusInputDelayed.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

class EmailErrorHandler(private val activity: DeleteReq2Activity) : (Boolean)-> Unit {
    override fun invoke(isInvalid: Boolean) {
        activity.apply {
            binding!!.root.context.let { context ->
                setHelperColor(context, binding!!.emailInputLayout, isInvalid)
                if (isInvalid) {
                    binding!!.editEmail.requestFocus()
                    focusInputDelayed(binding!!.editEmail)
                }
            }
        }
    }
}
