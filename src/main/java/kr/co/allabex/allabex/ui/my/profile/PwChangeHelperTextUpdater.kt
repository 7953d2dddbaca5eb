/*
 * Sets the helper text under the new-password field and colours it red when invoked with true, or
 * the gray helper colour when invoked with false. It reads the views through the activity's
 * binding.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class PwChangeHelperTextUpdater(val activity: PwChangeActivity) : (Boolean)->Unit {
    override fun invoke(isVisible: Boolean) {
        // The binding!! throws if the activity's binding is still null when this is invoked.
        activity.binding!!.run {
            if (isVisible) {
                newPasswordLayout.helperText = "10자리 이상의 영문, 숫자, 특수문자 허용"
                newPasswordLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.red)))
            } else {
                newPasswordLayout.helperText = "10자리 이상의 영문, 숫자, 특수문자 허용"
                newPasswordLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.gray_edit_helper)))
            }
        }
    }
}
