/*
 * Handles clicks on the list screen using an action code fixed per listener: 0 scrolls to the top
 * and 1 clears the search box.
 */
package kr.co.allabex.allabex.ui.community.lists

import android.view.View

class ArticleListClickListener(val activity: ArticleListActivity, val action: Int) :
    View.OnClickListener {

    private val SCROLL_TOP = 0
    private val EDITTEXT_CLEAR = 1

    override fun onClick(v: View?) {
        when (action) {
            SCROLL_TOP -> {
                activity.binding.recyclerView.scrollToPosition(0)
            }
            EDITTEXT_CLEAR -> {
                activity.binding.layoutSearch.editSearch.setText("")
            }
            else -> {
                activity.hideSearch()
                activity.viewModel.reload(true)
            }
        }
    }
}
