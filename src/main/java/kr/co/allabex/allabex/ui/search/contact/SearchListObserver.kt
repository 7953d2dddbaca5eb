/*
 * Reacts to a new search list by hiding the recycler view when it is empty, otherwise showing it
 * and refreshing every row.
 */
package kr.co.allabex.allabex.ui.search.contact

import android.view.View
import kr.co.allabex.allabex.data.model.ContactSearchModel
import timber.log.Timber

class SearchListObserver(private val activity: ContactSearchActivity) :
    (ArrayList<ContactSearchModel.SearchList>) -> Unit {
    override fun invoke(list: ArrayList<ContactSearchModel.SearchList>) {
        Timber.d("contact search list size : ${list.size}")
        if (list.isEmpty()) {
            activity.binding!!.recyclerView.visibility = View.GONE
        } else {
            activity.binding!!.recyclerView.visibility = View.VISIBLE
            // The adapter reads its rows from its view model's searchList, so a full refresh
            // rebinds each row against the current value.
            activity.adapter!!.notifyDataSetChanged()
        }
    }
}
