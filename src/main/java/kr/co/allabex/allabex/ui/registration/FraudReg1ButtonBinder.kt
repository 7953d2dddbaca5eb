/*
 * Switches the site row of the first registration screen between a chosen-site state and an empty
 * state, based on the string it receives.
 */
package kr.co.allabex.allabex.ui.registration

import android.view.View
import kr.co.allabex.allabex.R

class FraudReg1ButtonBinder(private val fragment: FraudReg1Fragment) :
    (String?) -> Unit {
    override fun invoke(urlNotReady: String?) {
        // A null and an empty string both count as no choice. That case restores the default
        // button label and shows the guide and helper.
        if (urlNotReady.isNullOrEmpty()) {
            fragment.binding!!.siteButton.setText(R.string.btn_fraud_reg_site)
            fragment.binding!!.siteClearButton.visibility = View.GONE
            fragment.binding!!.helperSite.visibility = View.VISIBLE
            fragment.binding!!.siteGuide.visibility = View.VISIBLE
        } else {
            fragment.binding!!.siteButton.text = urlNotReady
            fragment.binding!!.siteClearButton.visibility = View.VISIBLE
            fragment.binding!!.helperSite.visibility = View.GONE
            fragment.binding!!.siteGuide.visibility = View.GONE
        }
    }

}
