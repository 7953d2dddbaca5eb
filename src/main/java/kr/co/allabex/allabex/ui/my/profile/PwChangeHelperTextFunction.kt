/*
 * Sets the helper text under the current-password field of PwChangeActivity. Both branches show
 * the same prompt asking for the current password. Only the color differs: red when the flag is
 * true, and gray_edit_helper when it is false.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class PwChangeHelperTextFunction(private val activity: PwChangeActivity?) : Function1<Boolean, Unit> {
    override fun invoke(loginResult: Boolean) {
        if (loginResult) {
            activity!!.binding!!.currentPasswordLayout.setHelperText("현재 비밀번호를 입력해 주세요.")
            // The color is resolved through ContextCompat against the activity, which turns the
            // resource id into a color value.
            val colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity,
                    R.color.red
                )
            )
            activity.binding!!.currentPasswordLayout.setHelperTextColor(colorStateList)
        } else {
            // The false branch keeps the same prompt, so the field still shows the hint, just in
            // the normal helper color.
            activity!!.binding!!.currentPasswordLayout.setHelperText("현재 비밀번호를 입력해 주세요.")
            val colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity,
                    R.color.gray_edit_helper
                )
            )
            activity.binding!!.currentPasswordLayout.setHelperTextColor(colorStateList)
        }
    }
}
