/*
 * Acts as both an activity-result callback and a scroll listener for the fraud detail screen. Kind
 * 1 results go to the view model's image handler. Other kinds, on RESULT_OK, refetch the fraud
 * data, reload comments and set the activity's result to OK.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import timber.log.Timber

class FraudDetailCallbacks(
    private val activity: FraudDetailActivity,
    private val kind: Int
) : NestedScrollView.OnScrollChangeListener, ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                activity.viewModel.onImagePicked(result as ActivityResult)
            }
            else -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.viewModel.fetchFraudRead()
                    activity.commentFragment.viewModel.reload()
                    activity.setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, sX: Int, sY: Int, oX: Int, oY: Int) {
        // This is the distance from the last child's bottom to the viewport's bottom. For example,
        // a child bottom of 2000 with height 800 and scrollY 1200 gives 0, which means the end has
        // been reached.
        val scrollBarValue = v.getChildAt(v.childCount - 1).bottom - (v.height + v.scrollY)
        if (scrollBarValue == 0) {
            activity.commentFragment.run {
                Timber.e("scrollToBottom, %s", loaded)
                // Setting loaded before loading stops repeated bottom-scroll events from starting
                // a second load, and isAdded skips a fragment that is not attached.
                if (isAdded && !loaded) {
                    loaded = true
                    viewModel.loadComments()
                }
            }
        }
    }
}
