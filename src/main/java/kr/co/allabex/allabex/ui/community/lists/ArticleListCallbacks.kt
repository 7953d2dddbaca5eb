/*
 * Routes results from an opened article screen, and swipe-to-refresh gestures, back into the list
 * screen's view model. An OK result flagged "refresh" reloads the whole list with a progress
 * dialog. One carrying a valid position and comment count patches a single row in place. A swipe
 * hides the search bar and reloads silently.
 */
package kr.co.allabex.allabex.ui.community.lists

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import timber.log.Timber

class ArticleListCallbacks(val activity: ArticleListActivity) :
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        Timber.d("startForModifyActivity, result code : ${result.resultCode}, refresh : ${result.data?.getBooleanExtra("refresh", false)}, position : ${result.data?.getIntExtra("position", -1)}, ${result.data?.getIntExtra("comment", -1)}")
        // Any other result code, such as a cancel, leaves the list untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // check the page content changed
            if (result.data?.getBooleanExtra("refresh", false) == true) {
                activity.viewModel.reload(false)
            } else if (result.data?.hasExtra("position") == true
                && (result.data?.getIntExtra("position", -1) ?: -1) > -1
                && result.data?.hasExtra("comment") == true
                && (result.data?.getIntExtra("comment", -1) ?: -1) > -1
            ) {
                val position = result.data?.getIntExtra("position", -1) ?: -1
                val comment = result.data?.getIntExtra("comment", -1) ?: -1
                activity.viewModel.updateItemValue(position, comment)
            }
        }
    }

    override fun onRefresh() {
        activity.hideSearch()
        activity.viewModel.reload(true)
    }
}
