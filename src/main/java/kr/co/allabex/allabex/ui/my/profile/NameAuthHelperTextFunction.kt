/*
 * Toggles the helper text under the phone field of NameAuthActivity. When the error flag is true
 * it shows a red prompt asking for a phone number; when it is false it clears the text.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class NameAuthHelperTextFunction(private val activity: NameAuthActivity?) : Function1<Boolean, Unit> {
    override fun invoke(error: Boolean) {
        if (error) {
            activity!!.binding!!.phoneLayout.setHelperText("전화번호를 입력해 주세요.")
            val colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity,
                    R.color.red
                )
            )
            activity.binding!!.phoneLayout.setHelperTextColor(colorStateList)
        } else {
            // Only the text is cleared here, so the red helper color set by the error branch stays
            // on the layout.
            activity!!.binding!!.phoneLayout.setHelperText("")
        }
    }
}
