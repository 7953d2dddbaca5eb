/*
 * Updates FraudReg2Fragment's bank selector views from an Institution: a non-blank bank name fills
 * the label and hides the helper hints, while null or a blank name restores the placeholder state.
 */
package kr.co.allabex.allabex.ui.registration

import android.view.View
import kr.co.allabex.allabex.api.model.Institution

class BankInfoObserver(private val fragment: FraudReg2Fragment) : (Institution?) -> Unit {

    override fun invoke(bankInfo: Institution?) {
        with(fragment) {
            // A null bankName fails this check as well, because the safe call yields null and null
            // is not equal to true.
            if (bankInfo != null && bankInfo.bankName?.isNotEmpty() == true) {
                // The special name "직거래" only ticks checkFirst and leaves the label and visibility
                // of the other views unchanged.
                if (bankInfo.bankName == "직거래") {
                    binding!!.checkFirst.isChecked = true
                } else {
                    binding!!.textHint1.text = bankInfo.bankName
                    binding!!.labelDetail.visibility = View.VISIBLE
                    binding!!.helperBankName.visibility = View.GONE
                    binding!!.textHint4.visibility = View.GONE
                }
            } else {
                binding!!.textHint1.text = "은행 선택"
                binding!!.labelDetail.visibility = View.GONE
                binding!!.helperBankName.visibility = View.VISIBLE
                binding!!.textHint4.visibility = View.VISIBLE
            }
        }
    }
}
