/*
 * Colors the second input layout's helper text: red when passed true, gray_edit_helper when false.
 * It needs a context to resolve the color resource.
 */
package kr.co.allabex.allabex.ui.login

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class SignUp3SecondFieldColorHandler(private val fragment: SignUp3Fragment) : (Boolean) -> Unit {
    override fun invoke(showRedColor: Boolean) {
        // Without a context nothing happens; binding is asserted non-null, so this must only run
        // while the fragment's view exists.
        fragment.context?.let { context ->
            if (showRedColor) {
                val color =
                    ContextCompat.getColor(context, R.color.red)
                fragment.binding!!.secondInputLayout.setHelperTextColor(
                    ColorStateList.valueOf(color)
                )
            } else {
                val color =
                    ContextCompat.getColor(context, R.color.gray_edit_helper)
                fragment.binding!!.secondInputLayout.setHelperTextColor(
                    ColorStateList.valueOf(color)
                )
            }
        }
    }
}
