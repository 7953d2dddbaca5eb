/*
 * Shows an ad through the activity and passes it an AdEventListener that wraps the submit action.
 */
package kr.co.allabex.allabex.ui.my.feedback

class ShowFeedbackListAction(
    private val activity: FeedbackListActivity,
    callback: FeedbackSubmitAction
) : () -> Unit {
    private val callback: () -> Unit = callback

    override fun invoke() {
        AdEventListener(callback).apply {
            this@ShowFeedbackListAction.activity.showAd(this)
        }
    }

}
