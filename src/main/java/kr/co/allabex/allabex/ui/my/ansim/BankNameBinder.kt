/*
 * Shows the chosen institution's bank name on the submit text, with the counter visible and the
 * helper hidden; otherwise it shows the fixed placeholder label, with the helper visible and the
 * counter hidden.
 */
package kr.co.allabex.allabex.ui.my.ansim

import android.view.View
import kr.co.allabex.allabex.api.model.Institution

class BankNameBinder(private val fragment: AnsimWriteFragment): (Institution?) -> Unit {
    override fun invoke(t: Institution?) {

        // A null institution and one whose bankName is null or empty both end in the same
        // placeholder state, so either branch can be reached from an unselected bank.
        t?.let { inst ->
            if ((inst.bankName != null) && inst.bankName.isNotEmpty()) {
                fragment.binding!!.submitText.text = inst.bankName
                fragment.binding!!.counterText.visibility = View.VISIBLE
                fragment.binding!!.helperText.visibility = View.GONE
            } else {
                fragment.binding!!.submitText.text = "은행 선택"
                fragment.binding!!.counterText.visibility = View.GONE
                fragment.binding!!.helperText.visibility = View.VISIBLE
            }
        } ?: run {
            fragment.binding!!.submitText.text = "은행 선택"
            fragment.binding!!.counterText.visibility = View.GONE
            fragment.binding!!.helperText.visibility = View.VISIBLE
        }
    }
}
