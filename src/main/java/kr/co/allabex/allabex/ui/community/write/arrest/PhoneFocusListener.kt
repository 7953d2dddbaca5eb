/*
 * Shows the detailed phone hint while the phone field has focus and the short hint otherwise,
 * writing through the activity's binding.
 */
package kr.co.allabex.allabex.ui.community.write.arrest

import android.view.View
import kr.co.allabex.allabex.R

/**
 * 전화번호 포커스에 따라 InputLayout의 Hint문구 변경
 *
 * @property activity CatchWrite1Activity
 * @constructor
 */
class PhoneFocusListener(private val activity: CatchWrite1Activity) : View.OnFocusChangeListener {
    /**
     * v is ignored and phoneNumlInputLayout is always the target, so the hint that changes does
     * not depend on which view fired.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(hasFocus) {
            activity.binding.phoneNumlInputLayout.hint = activity.getString(R.string.hint_catch_write_phone_detail)
        }
        else {
            activity.binding.phoneNumlInputLayout.hint = activity.getString(R.string.hint_catch_write_phone)
        }
    }
}
