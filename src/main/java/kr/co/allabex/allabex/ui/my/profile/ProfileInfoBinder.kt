/*
 * Fills the profile screen from a member profile: the text fields, the member message area and the
 * name-auth status.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.core.content.ContextCompat
import android.view.View
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.MemberProfile

class ProfileInfoBinder(private val activity: ProfileInfoActivity) : (MemberProfile) -> Unit {
    override fun invoke(data: MemberProfile) {
        activity.binding!!.phoneInput.setText(data.name)
        activity.binding!!.nameInput.setText(data.email)
        // The message counts as empty when it is null, blank-length, or the same as the app's
        // member_msg_empty string. In that case the caption is cleared and the label shows gray
        // helper text; otherwise the caption shows a hint and the label shows the message in
        // black.
        with(data.memberMsg.isNullOrEmpty() || data.memberMsg == App.instance.getString(R.string.member_msg_empty)) {
            when (this) {
                true -> {
                    activity.binding!!.captionText.text = ""
                    activity.binding!!.labelText.setTextColor(ContextCompat.getColor(activity, R.color.gray_msg))
                    activity.binding!!.labelText.setText(R.string.helper_profile_member_msg)
                }
                else -> {
                    activity.binding!!.captionText.setText(R.string.hint_profile_member_msg)
                    activity.binding!!.labelText.setTextColor(ContextCompat.getColor(activity,R.color.black_article))
                    activity.binding!!.labelText.setText(data.memberMsg)
                }
            }
        }
        activity.binding!!.emailInput.setText(data.phone)
        // The name-auth views change only when memberNameAuth is present. A value of 1 shows
        // complete in blue, hides the left icon and sets the helper text to a single space.
        data.memberNameAuth?.let {
            if (it.toInt() == 1) {
                activity.binding!!.valueText.setText(R.string.profile_name_auth_complete)
                activity.binding!!.valueText.setTextColor(ContextCompat.getColor(activity, R.color.blue))
                activity.binding!!.iconLeft.visibility = View.GONE
                activity.binding!!.inputLayout.helperText = " "
            } else {
                // Any other value shows incomplete in red, shows the left icon, and makes the
                // phone field open a screen through a listener built with the activity and 10.
                activity.binding!!.valueText.setText(R.string.profile_name_auth_incomplete)
                activity.binding!!.valueText.setTextColor(ContextCompat.getColor(activity, R.color.red))
                activity.binding!!.iconLeft.visibility = View.VISIBLE
                activity.binding!!.phoneInput.setOnClickListener(
                    com.kakao.adfit.common.inappbrowser.widget.OpenScreenClickListener(activity, 10)
                )
            }
        }
    }
}
