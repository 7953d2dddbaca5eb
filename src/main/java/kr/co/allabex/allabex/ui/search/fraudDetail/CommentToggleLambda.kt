/*
 * When like is true it calls the viewModel's deleteOneLine(commentId), otherwise
 * deleteComment(commentId). The viewModel is read from the activity each time it is invoked.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

class CommentToggleLambda(
    private val like: Boolean,
    private val activity: FraudDetailActivity,
    private val commentId: Int
) : Function0<Unit> {

    override fun invoke() {
        if (like) {
            activity.viewModel
                .deleteOneLine(commentId)
        } else {
            activity.viewModel
                .deleteComment(commentId)
        }
    }
}
