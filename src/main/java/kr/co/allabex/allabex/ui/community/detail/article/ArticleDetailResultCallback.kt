/*
 * Serves as both the activity-result callback and the swipe-to-refresh listener for the article
 * detail screen, and mode picks the result branch. Mode 0 handles the comment edit screen's result
 * and reloads the comment fragment's view model on RESULT_OK. Any other mode ignores the result
 * and hands two actions to the activity's checkLoginThen. Pull-to-refresh reloads the article in
 * the same order as the non-zero click in ArticleDetailClickListener.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import timber.log.Timber

class ArticleDetailResultCallback(
    private val activity: ArticleDetailActivity,
    private val mode: Int
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            // result of the comment modify screen
            0 -> {
                Timber.d("startForModifyComment, result code : ${result.resultCode}")
                if (result.resultCode == Activity.RESULT_OK && result.resultCode == Activity.RESULT_OK) {
                    Timber.d("comment modify success!")
                    activity.commentFragment.viewModel.reload()
                }
            }

            else -> {
                // The result is not read here. PickMediaAction and ModifyLauncherAction are passed
                // to checkLoginThen, which decides what runs.
                activity.checkLoginThen(PickMediaAction(activity), ModifyLauncherAction(activity))
            }
        }
    }

    override fun onRefresh() {
        activity.viewModel.run {
            // loadArticle runs first and reload second, using the parentCommentId and targetType
            // already stored on the view model.
            loadArticle(parentCommentId, targetType)
            reload()
        }
    }
}
