/*
 * Called with the updated result list, it logs the list size and makes the activity's result
 * adapter redraw every row; a null list throws at the non-null assertion.
 */
package kr.co.allabex.allabex.ui.search.capture

import kr.co.allabex.allabex.api.model.KeywordFraudResult
import timber.log.Timber
import java.util.ArrayList

// A custom callback to handle list changes
class ResultListCallback(private val activity: VisionResultActivity) : Function1<ArrayList<KeywordFraudResult>?, Unit> {
    override fun invoke(list: ArrayList<KeywordFraudResult>?) {
        Timber.d("result list size : " + list!!.size)
        activity.resultAdapter!!.notifyDataSetChanged()
    }
}
