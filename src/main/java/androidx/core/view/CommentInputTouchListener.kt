package androidx.core.view

import android.view.MotionEvent
import android.view.View

import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

// Touch listener; action 4 (the only one used) guards the comment input of ArticleDetailActivity.
class CommentInputTouchListener(
    @JvmField val host: Any,
    @JvmField val action: Int
) : View.OnTouchListener {
    /**
     * A logged-in user's touch goes on to the input as usual. For a logged-out user every touch is
     * consumed, so no keyboard opens, and lifting the finger shows the login dialog.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val activity = host as ArticleDetailActivity
        if (activity.getViewModel<ArticleDetailViewModel>().tokenRepository.isLoggedIn()) return false
        if (event.action == MotionEvent.ACTION_UP) {
            BaseActivity.showLoginRequiredDialog(activity)
        }
        return true
    }
}
