/*
 * Routes checkbox toggles to one of three host fragments, chosen by the kind given at
 * construction. Kind 0 forwards to JoinAgeFragment, 1 refreshes SignUp2Fragment's agree icon, and
 * any other value resets or restores part of FraudReg2Fragment's form.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import kr.co.allabex.allabex.ui.login.SignUp2Fragment
import kr.co.allabex.allabex.ui.registration.FraudReg2Fragment

class JoinCheckedChangeListener(private val host: Fragment, private val kind:Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        // The kind must match the host's real type, or the cast in the chosen branch throws
        // ClassCastException.
        when (kind) {
            0 -> JoinAgeFragment.onAgeCheckedChanged(host as JoinAgeFragment, view, isChecked)
            1 -> {
                host as SignUp2Fragment
                host.updateAgreeIcon()
            }
            else ->{
                host as FraudReg2Fragment
                // Checked hides the birth row, clears the selected option, wallet, memo and bank
                // values and three text inputs, then marks verified. Unchecked only shows the row
                // again and marks unverified; it does not restore the cleared values.
                if (isChecked) {
                    host.binding!!.rowBirth.visibility = View.GONE
                    host.viewModel.selectedOption.postValue(null)
                    host.viewModel.cryptoWalletAddr = ""
                    host.viewModel.memo = ""
                    host.viewModel.bankCode = ""
                    host.viewModel.bankName = ""

                    host.binding!!.editExtra.setText("")
                    host.binding!!.editAddress.setText("")
                    host.binding!!.editDetail.setText("")

                    host.viewModel.verified.setValue(true)


                } else {
                    host.binding!!.rowBirth.visibility = View.VISIBLE

                    host.viewModel.verified.setValue(false)
                }
            }
        }
    }
}
