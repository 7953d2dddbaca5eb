/*
 * Sets the helper text and its colour under the email field of EmailChangeActivity from one
 * Boolean flag. True shows a red prompt asking for an email address, and false shows a gray prompt
 * asking for the address to change to.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class EmailHelperTextUpdater(private val activity: EmailChangeActivity) : (Boolean) -> Unit  {

    override operator fun invoke(emailError: Boolean) {
        if (emailError) {
            // The binding must be set before this runs, because the !! throws on null.
            activity.binding!!.emailInputLayout.also { v ->
                v.helperText = "이메일 주소를 입력해 주세요."
                v.setHelperTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.red
                        )
                    )
                )
            }
        } else {
            // Switching back to the gray colour here lets a shown error clear once the flag turns
            // false.
            activity.binding!!.emailInputLayout.also { v ->
                v.helperText = "변경하실 이메일 주소를 입력해 주세요."
                v.setHelperTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.gray_edit_helper
                        )
                    )
                )
            }
        }
    }

}
