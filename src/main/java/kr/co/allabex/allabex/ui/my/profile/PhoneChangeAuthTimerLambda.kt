/*
 * Updates the phone-change screen from the auth timer's remaining seconds.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class PhoneChangeAuthTimerLambda(private val activity: PhoneChangeActivity) : (Int?) -> Unit {
    override fun invoke(seconds: Int?) {
        // A null value means no countdown is running. It shows a retry prompt and enables the
        // message text in navy.
        when (seconds) {
            null -> {
                activity.binding!!.phoneLayout.helperText = "인증 요청을 다시 시도해 주세요."
                activity.binding!!.messageText.isEnabled = true
                activity.binding!!.messageText.setTextColor(ContextCompat.getColor(activity, R.color.blue_navy))
            }
            else -> {
                // The seconds are split into minutes and seconds for the format string, e.g. 125
                // gives 2 and 5. The message text stays disabled and gray during the countdown.
                activity.binding!!.phoneLayout.helperText = String.format(activity.getString(R.string.format_auth_timer), (seconds / 60), (seconds % 60))
                activity.binding!!.messageText.isEnabled = false
                activity.binding!!.messageText.setTextColor(ContextCompat.getColor(activity, R.color.gray_edit_helper))
            }
        }
    }
}
