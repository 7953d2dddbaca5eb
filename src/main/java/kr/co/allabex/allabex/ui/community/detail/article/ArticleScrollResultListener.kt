/*
 * Serves the article screen in two roles: as a scroll listener that loads more comments once the
 * bottom is reached, and as a result callback that passes a picked-image result to onImagePicked.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView

class ArticleScrollResultListener(
    val activity: ArticleDetailActivity
) : NestedScrollView.OnScrollChangeListener, ActivityResultCallback<Any?> {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The last child's bottom minus the visible bottom is zero only at the very end. A child
        // bottom of 2400 with height 800 and scrollY 1600 gives 0, while scrollY 1500 gives 100
        // and loads nothing. Loading also waits until the comment fragment is added.
        val view = v.getChildAt(v.childCount - 1)
        val diff = view.bottom - (v.height + v.scrollY)
        if (diff == 0 && activity.commentFragment!!.isAdded) {
            activity.commentFragment!!.viewModel.loadComments()
        }
    }

    override fun onActivityResult(result: Any?) {
        val model = activity.viewModel
        val data = result as ActivityResult
        model.onImagePicked(data)
    }
}
