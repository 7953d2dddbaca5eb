/*
 * Sends the text typed in the write screen's feedback input as new feedback and routes the reply
 * to the write consumers; the binding must be present.
 */
package kr.co.allabex.allabex.ui.my.feedback

class FeedbackSubmitAction(private val fragment: FeedbackWriteFragment) : () -> Unit {
    override fun invoke() {
        fragment.run {
            viewModel.run {
                fraudSearchRepository.fetchFeedback(
                    binding!!.feedbackInput.text.toString()
                ).subscribe(
                    FeedbackWriteConsumer(viewModel),
                    FeedbackWriteErrorConsumer(viewModel)
                )
            }
        }
    }
}
