/*
 * Click handler whose branch is fixed by mode: 0 scrolls the article's scroll view back to the
 * top, and any other value calls loadArticle and then reload on the view model.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.view.View

class ArticleDetailClickListener(
    private val activity: ArticleDetailActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.binding?.scrollView?.scrollTo(0, 0)
            else -> activity.viewModel.run { loadArticle(parentCommentId, targetType); reload() }
        }
    }

}
