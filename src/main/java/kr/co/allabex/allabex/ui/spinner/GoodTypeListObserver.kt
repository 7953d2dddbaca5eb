/*
 * Logs the size of each new goods-type list and redraws the activity's whole adapter, which reads
 * the items from the view model.
 */
package kr.co.allabex.allabex.ui.spinner

import kr.co.allabex.allabex.data.model.SpinnerModel
import timber.log.Timber

internal class GoodTypeListObserver(private val activity: FraudRegSpinnerActivity)
    :(ArrayList<SpinnerModel.FraudRegItem>) -> Unit {
    override fun invoke(list: ArrayList<SpinnerModel.FraudRegItem>) {
        Timber.d("goodType list size : ${list.size}")
        activity.adapter!!.notifyDataSetChanged()
    }
}
