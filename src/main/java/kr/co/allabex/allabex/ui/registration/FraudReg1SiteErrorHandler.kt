/*
 * Reacts to the site validation flag of the first registration screen by colouring the site helper
 * text and, on error, sending the user back to the market choice.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.base.BaseFragment.Companion.setTextColorByError

class FraudReg1SiteErrorHandler (private val fragment: FraudReg1Fragment) : (Boolean) -> Unit {
    override fun invoke(readyError: Boolean) {
        // Runs for both flag values, so the colour resets once the error clears.
        setTextColorByError(
            fragment.binding!!.root.context,
            fragment.binding!!.helperSite,
            readyError
        )

        // Only the error case prompts the user.
        if (readyError) {
            fragment.showToastResId(R.string.fraud_reg_1_site_error)
            fragment.binding!!.helperSite.requestFocus()
            fragment.openMarketSpinner()
        }
    }

}
