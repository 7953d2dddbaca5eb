/*
 * Shows the authentication countdown in the name field's helper text and locks subtitleText while
 * it runs. A null time switches to a retry prompt instead.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

internal class AuthTimerObserver(private val activity: DeleteReq3Activity) : (Int?) -> Unit {
    override fun invoke(time: Int?) {
        // A null time re-enables subtitleText and colors it navy so a new request can be made.
        if (time == null) {
            activity.binding!!.nameLayout.helperText = "인증 요청을 다시 시도해 주세요."
            activity.binding!!.subtitleText.isEnabled = true
            activity.binding!!.subtitleText.setTextColor(ContextCompat.getColor(activity, R.color.blue_navy))
            return
        }
        // Seconds are split into minutes and remainder, e.g. 125 gives 2 and 5.
        activity.binding!!.nameLayout.helperText = activity.getString(R.string.format_auth_timer).format(time / 60, time % 60)
        activity.binding!!.subtitleText.isEnabled = false
        activity.binding!!.subtitleText.setTextColor(ContextCompat.getColor(activity, R.color.gray_edit_helper))
    }
}
