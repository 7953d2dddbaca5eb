/*
 * Logs the size of each new crypto list and redraws the activity's whole adapter, which reads the
 * list from the view model.
 */
package kr.co.allabex.allabex.ui.spinner

import kr.co.allabex.allabex.api.model.CurrencyContent as ForeignCurrency
import timber.log.Timber

internal class CryptoListObserver(private val activity: FraudRegSpinnerActivity)
    :(ArrayList<ForeignCurrency>) -> Unit {
    override fun invoke(list: ArrayList<ForeignCurrency>) {
        Timber.d("crypto list size : ${list.size}")
        activity.adapter!!.notifyDataSetChanged()
    }
}
