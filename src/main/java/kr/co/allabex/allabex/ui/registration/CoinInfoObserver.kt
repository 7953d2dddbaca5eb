/*
 * Updates FraudReg2Fragment's crypto selector views from a CurrencyContent. A currency with a
 * non-blank Korean name fills the label, hides the helper hints, and may reveal an extra input.
 * Null or a blank name restores the placeholder and the helpers.
 */
package kr.co.allabex.allabex.ui.registration

import android.view.View
import kr.co.allabex.allabex.api.model.CurrencyContent

class CoinInfoObserver(private val fragment: FraudReg2Fragment) : (CurrencyContent?) -> Unit {

    override fun invoke(coinInfo: CurrencyContent?) {
        with(fragment) {
            if (coinInfo != null && coinInfo.currencyNameKo?.isNotEmpty() == true) {
                // The label shows the Korean name followed by the code in parentheses, for example
                // name X with code ABC gives "X(ABC)".
                binding!!.textHint2.text = coinInfo.currencyNameKo + "(" + coinInfo.currencyCode + ")"
                binding!!.labelExtra.visibility = View.VISIBLE
                binding!!.helperCoinName.visibility = View.GONE
                binding!!.textHint5.visibility = View.GONE
                // Only a currencyTag of exactly 1 shows layoutExtra, with a hint built from
                // currencyName. A null or any other tag hides it.
                if (coinInfo.currencyTag != null && coinInfo.currencyTag == 1) {
                    binding!!.layoutExtra.visibility = View.VISIBLE
                    binding!!.layoutExtra.hint = coinInfo.currencyName + " 값을 입력해 주세요."
                } else {
                    binding!!.layoutExtra.visibility = View.GONE
                }
            } else {
                // This reset branch also hides layoutExtra.
                binding!!.layoutExtra.visibility = View.GONE
                binding!!.textHint2.text = "암호화폐 선택"
                binding!!.labelExtra.visibility = View.GONE
                binding!!.helperCoinName.visibility = View.VISIBLE
                binding!!.textHint5.visibility = View.VISIBLE
            }
        }
    }
}
