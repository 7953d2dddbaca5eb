/*
 * Sets the code field's helper text and color. It uses a red prompt asking for a phone number on
 * error, and gray guidance text otherwise.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class PhoneChangeHelperColorLambda(private val activity: PhoneChangeActivity) : (Boolean) -> Unit {
    override fun invoke(isError: Boolean) {
        // Both branches set the text and the color, so the field never keeps the style of the
        // other state.
        when (isError) {
            true -> {
                activity.binding!!.codeLayout.helperText = "전화번호를 입력해 주세요."
                activity.binding!!.codeLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.red)))
            }
            else -> {
                activity.binding!!.codeLayout.helperText = "인증을 통해 연락처를 변경하실 수 있습니다."
                activity.binding!!.codeLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.gray_edit_helper)))
            }
        }
    }
}
