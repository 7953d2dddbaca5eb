/*
 * Called after a reload; redraws every adapter row and stops the pull-to-refresh spinner.
 */
package kr.co.allabex.allabex.ui.community.lists

class ListRefreshLambda(val activity: ArticleListActivity) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val list = t as ArrayList<*>
        activity.adapter.notifyDataSetChanged()
        activity.binding.refreshLayout.isRefreshing = false
    }
}
