/*
 * Draws the SMS auth countdown on the find-contact screen. A seconds value shows the timer and
 * disables the title text. Null shows a retry prompt and enables the title text again.
 */
package kr.co.allabex.allabex.ui.login

import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class AuthTimerDisplay(val activity: FindContactActivity): Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        p1?.let {
            // The seconds are split into minutes and leftover seconds for the format string; for
            // example, 125 gives 2 and 5.
            activity.binding!!.inputLayout.helperText = String.format(
                activity.getString(R.string.format_auth_timer),
                (p1 / 60),
                (p1 % 60)
            )
            activity.binding!!.titleText.isEnabled = false
            activity.binding!!.titleText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.gray_edit_helper
                )
            )
        } ?: run {
            // This branch undoes the disabled state and gray color that the countdown branch set.
            activity.binding!!.inputLayout.helperText = "인증 요청을 다시 시도해 주세요."
            activity.binding!!.titleText.isEnabled = true
            activity.binding!!.titleText.setTextColor(
                ContextCompat.getColor(activity, R.color.blue_navy)
            )
        }
    }

}
