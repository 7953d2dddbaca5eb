/*
 * Logs the size of each new market site list and redraws the activity's whole adapter, which reads
 * the sites from the view model.
 */
package kr.co.allabex.allabex.ui.spinner

import kr.co.allabex.allabex.data.model.SpinnerModel
import timber.log.Timber

internal class MarketListObserver(private val activity: FraudRegSpinnerActivity)
    :(ArrayList<SpinnerModel.FraudRegSite>) -> Unit {
    override fun invoke(list: ArrayList<SpinnerModel.FraudRegSite>) {
        Timber.d("market list size : ${list.size}")
        activity.adapter!!.notifyDataSetChanged()
    }
}
