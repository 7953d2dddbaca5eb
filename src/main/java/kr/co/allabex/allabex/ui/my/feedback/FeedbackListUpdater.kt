/*
 * Redraws the list screen when new data arrives. It shows the empty layout or the RecyclerView
 * depending on the list size, and refreshes the adapter when there are items.
 */
package kr.co.allabex.allabex.ui.my.feedback

import android.view.View
import kr.co.allabex.allabex.api.model.KeywordHistory
import timber.log.Timber

class FeedbackListUpdater(
    private val fragment: FeedbackListFragment
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        // Unchecked cast: data must be a List of KeywordHistory, and the fragment's binding and
        // adapter must already exist.
        val newList = data as List<KeywordHistory>
        fragment.binding!!.run {

            invalidateAll()
            Timber.d("feedback list size : ${newList.size}")
            if (newList.isEmpty()) {
                recyclerView.visibility = View.GONE
                emptyLayout.visibility = View.VISIBLE
            } else {
                emptyLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                this@FeedbackListUpdater.fragment.adapter!!.apply {
                    notifyDataSetChanged()
                }
            }
        }
    }
}
