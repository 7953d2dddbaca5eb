/*
 * Sets the phone field's helper text based on whether it is empty. An empty field gets a red
 * prompt to enter a number; otherwise a gray note says the contact can be changed through
 * authentication.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

internal class PhoneHelperObserver(private val activity: DeleteReq3Activity) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        if (isEmpty) {
            activity.binding!!.memoLayout.helperText = "전화번호를 입력해 주세요."
            // Both branches set the color, or the previous state's color would stay.
            activity.binding!!.memoLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.red)))
        } else {
            activity.binding!!.memoLayout.helperText = "인증을 통해 연락처를 변경하실 수 있습니다."
            activity.binding!!.memoLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.gray_edit_helper)))
        }
    }
}
