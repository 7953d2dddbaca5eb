package androidx.constraintlayout.core.state

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel
import kr.co.allabex.allabex.ui.my.article.tabs.MyArticleListFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

// Pull-to-refresh listener; action 14 (the only one used) is MyArticleListFragment's list.
class MyArticleRefreshListener(
    @JvmField val host: Any,
    @JvmField val action: Int
) : SwipeRefreshLayout.OnRefreshListener {
    /** Reloads from page 1; the articles observer stops the spinner when the list arrives. */
    override fun onRefresh() {
        (host as MyArticleListFragment).getViewModel<MyArticleViewModel>().refresh()
    }
}
