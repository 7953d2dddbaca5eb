/*
 * Renders the auth-code countdown from the tick value. A null tick means the timer has ended: the
 * helper shows a retry prompt, and subtitleText is enabled and colored blue_navy. Any other tick
 * is formatted as the remaining time, with subtitleText disabled and gray.
 */
package kr.co.allabex.allabex.ui.login

import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class SignUp3TimerHandler(private val fragment: SignUp3Fragment) : (Int?) -> Unit {
    override fun invoke(timerTick: Int?) {
        // Skipped when the fragment has no context, since the colors need one.
        fragment.context?.let { context ->

            if (timerTick == null) {
                fragment.binding!!.helperTextView.helperText = "인증 요청을 다시 시도해 주세요."

                fragment.binding!!.subtitleText.isEnabled = true
                val color =
                    ContextCompat.getColor(context, R.color.blue_navy)
                fragment.binding!!.subtitleText.setTextColor(color)

            } else {
                // Remaining seconds shown as minutes and seconds
                val timer = fragment.getString(R.string.format_auth_timer)
                    .format(timerTick / 60, timerTick % 60)
                // For example, a tick of 125 passes 2 and 5 to format_auth_timer.
                fragment.binding!!.helperTextView.helperText = timer

                fragment.binding!!.subtitleText.isEnabled = false
                val color = ContextCompat.getColor(context, R.color.gray_edit_helper)
                fragment.binding!!.subtitleText.setTextColor(color)
            }
        }
    }
}
