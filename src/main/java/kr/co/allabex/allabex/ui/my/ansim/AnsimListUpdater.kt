/*
 * Switches the list screen between its recycler view and its empty layout each time a monitoring
 * list arrives.
 */
package kr.co.allabex.allabex.ui.my.ansim

import android.view.View
import timber.log.Timber

class AnsimListUpdater(private val fragment: AnsimListFragment): (Any?) -> Unit {
    override fun invoke(t: Any?) {
        // The value must be a non-null list; binding and adapter must be set when this runs, and a
        // non-empty list refreshes the whole adapter.
        val list = t as List<*>
        Timber.d("monitoring list size : ${list.size}")
        if (list.isEmpty()) {
            fragment.binding!!.recyclerView.visibility = View.GONE
            fragment.binding!!.linearLayout.visibility = View.VISIBLE
        } else {
            fragment.binding!!.linearLayout.visibility = View.GONE
            fragment.binding!!.recyclerView.visibility = View.VISIBLE
            fragment.adapter!!.notifyDataSetChanged()
        }
    }
}
