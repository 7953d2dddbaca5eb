/*
 * Opens the feedback list screen when invoked, passing whether the view model reports an active
 * status as the isPremiumUser extra.
 */
package kr.co.allabex.allabex.ui.search.result

import android.content.Intent
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListActivity

class OpenFeedbackListAction(private val activity: SearchResultNoneActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, FeedbackListActivity::class.java).apply {
            putExtra("isPremiumUser", activity.viewModel.hasActiveStatus())
        })
    }
}
