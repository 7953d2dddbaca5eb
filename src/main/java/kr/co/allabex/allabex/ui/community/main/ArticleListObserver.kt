/*
 * Observer for the article list: logs its size, redraws the whole feed adapter and stops the
 * refresh spinner, throwing if the fragment's adapter or binding is null.
 */
package kr.co.allabex.allabex.ui.community.main

import kr.co.allabex.allabex.api.model.ArticleItem
import timber.log.Timber

class ArticleListObserver(private val fragment: CommunityFeedFragment) : (ArrayList<ArticleItem>) -> Unit {
    override fun invoke(list: ArrayList<ArticleItem>) {
        Timber.d("article list size : ${list.size}")
        fragment.adapter!!.notifyDataSetChanged()
        fragment.binding!!.refreshLayout.isRefreshing = false
    }
}
