/*
 * Drives the verification countdown on the fourth registration screen. A number shows the
 * remaining time and disables the request button, while null shows a fixed retry message and
 * enables it again.
 */
package kr.co.allabex.allabex.ui.registration

import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R

class FraudReg4TimerHelper(private val fragment: FraudReg4Fragment) :
    (Int?) -> Unit {
    override fun invoke(leftSec: Int?) {
        leftSec?.let {
            // Seconds are split into minutes and seconds for the format string, so 125 gives 2 and
            // 5.
            val timToastText = String.format(
                fragment.getString(R.string.format_auth_timer),
                leftSec / 60,
                leftSec % 60
            )
            fragment.binding!!.textFieldAuth.helperText = timToastText
            fragment.binding!!.authRequestButton.isEnabled = false
            fragment.binding!!.authRequestButton.setTextColor(
                ContextCompat.getColor(
                    fragment.binding!!.root.context,
                    R.color.gray_edit_helper
                )
            )
        } ?: kotlin.run {
            fragment.binding!!.textFieldAuth.helperText = "인증 요청을 다시 시도해 주세요."
            fragment.binding!!.authRequestButton.isEnabled = true
            fragment.binding!!.authRequestButton.setTextColor(
                ContextCompat.getColor(
                    fragment.binding!!.root.context,
                    R.color.blue_navy
                )
            )
        }
    }

}
