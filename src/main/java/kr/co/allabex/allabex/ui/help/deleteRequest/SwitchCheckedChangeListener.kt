/*
 * Dispatches a compound button change by type, casting the untyped target to the screen that type
 * expects, so a mismatched pair throws ClassCastException. Types DEFAULT_INDEX and 1 refresh an
 * agree icon, type 2 picks the monthly premium plan, and any other type toggles the address row of
 * FraudReg2Fragment.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.view.View
import android.widget.CompoundButton
import kr.co.allabex.allabex.ui.login.SignUp2Fragment
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import kr.co.allabex.allabex.ui.registration.FraudReg2Fragment

class SwitchCheckedChangeListener(private val target: Any, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (type) {
            DeleteReq2CheckListener.DEFAULT_INDEX -> {
                val target = target as DeleteReq2Activity
                target.updateAgreeIcon()
            }
            1 -> {
                val target = target as SignUp2Fragment
                target.updateAgreeIcon()
            }
            2 -> {
                val activity = target as PremiumSubsActivity
                // Type 2 of MultiCheckedChangeListener picks yearly and clears this monthly box,
                // so each clears the other.
                if (isChecked) {
                    activity.viewModel.defaultSku = "premium_subs_monthly"
                    activity.binding!!.radioPremiumYear.isChecked = false
                }
            }
            else -> {
                val fragment = target as FraudReg2Fragment
                when (isChecked) {
                    // Checked hides the address row, blanks the account number and memo, and
                    // enables submit. Unchecked shows the row and disables submit but leaves the
                    // blanked values.
                    true -> with(fragment) {
                        binding!!.apply {
                            rowAddress.visibility = View.GONE
                            fragment.viewModel.accountNumber = ""
                            editMemo.setText("")
                            fragment.viewModel.submitEnabled.value = true
                        }
                    }
                    else -> with(fragment) {
                        binding!!.apply {
                            rowAddress.visibility = View.VISIBLE
                            fragment.viewModel.submitEnabled.value = false
                        }
                    }
                }
            }
        }
    }
}
