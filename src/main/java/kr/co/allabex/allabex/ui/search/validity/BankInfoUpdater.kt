/*
 * Observer for the selected institution. A non-empty bank name becomes the footer label and shows
 * the message text. A null institution, a null name or an empty name restores the "bank choice"
 * label and shows the title text instead.
 */
package kr.co.allabex.allabex.ui.search.validity

import android.view.View
import kr.co.allabex.allabex.api.model.Institution

class BankInfoUpdater(private val activity: AccountValidityActivity) : (Institution?) -> Unit {
    override fun invoke(data: Institution?) {
        data?.bankName?.let {
            // An empty name makes let return null, so the run fallback below resets the view.
            if (it.isNotEmpty()) {
                activity.binding.footerText.text = it
                activity.binding.messageText.visibility = View.VISIBLE
                activity.binding.titleText.visibility = View.GONE
            } else null
        } ?: run {
            activity.binding.footerText.text = "은행 선택"
            activity.binding.messageText.visibility = View.GONE
            activity.binding.titleText.visibility = View.VISIBLE
        }
    }
}
