/*
 * Reacts to sign-up agreement checkboxes. Type 0 only refreshes the agree icon, and any other type
 * also records marketing consent on the view model.
 */
package kr.co.allabex.allabex.ui.login

import android.widget.CompoundButton
import timber.log.Timber

class SignUpCheckedListener(val fragment: SignUp2Fragment, val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, p1: Boolean) {

        when(type) {
            0 -> {
                fragment.updateAgreeIcon()
            }
            else -> {
                Timber.d("marketing checked : $p1")
                // Checked stores 1 and unchecked stores 0 in marketingAgreed, and the icon is
                // refreshed afterwards.
                if(p1) fragment.viewModel.marketingAgreed = 1
                else fragment.viewModel.marketingAgreed = 0
                fragment.updateAgreeIcon()
            }
        }

    }

}
