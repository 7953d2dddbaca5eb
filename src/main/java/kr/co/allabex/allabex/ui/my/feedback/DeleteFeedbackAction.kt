/*
 * Deletes the feedback at a fixed position by sending its uid to the repository, then hands the
 * reply to the delete consumers.
 */
package kr.co.allabex.allabex.ui.my.feedback

class DeleteFeedbackAction(
    private val adapter: FeedbackListAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.viewModel.run {
            val keyword = feedbackList.value?.get(position)
            // Skips only when the list has no value; the position must still be inside the list.
            if (keyword != null) {
                fraudSearchRepository.fetchFeedbackDelete(keyword.uid)
                    .subscribe(FeedbackDeleteConsumer(this), DeleteFeedbackErrorConsumer(this))
            }
        }
    }
}
