/*
 * Colors the coin name helper text by the error flag. On error it also focuses that helper and
 * calls openCryptoSpinner on the fragment.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.ui.base.BaseFragment.Companion.setTextColorByError

class CoinNameFocusHandler(private val fragment: FraudReg2Fragment) : (Boolean) -> Unit {

    override fun invoke(error: Boolean) {
        setTextColorByError(
            fragment.binding!!.root.context,
            fragment.binding!!.helperCoinName,
            error
        )
        if (error) {
            fragment.binding!!.helperCoinName.requestFocus()
            fragment.openCryptoSpinner()
        }
    }
}
