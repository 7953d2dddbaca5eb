/*
 * Deletes a comment by id on the view model: replies go to deleteOneLine and all other comments go
 * to deleteComment.
 */
package kr.co.allabex.allabex.ui.community.detail.article

class VoteAction(
    private val isReply: Boolean,
    private val activity: ArticleDetailActivity,
    private val commentId: Int
) : () -> Unit {

    override fun invoke() {
        if (isReply) {
            activity.viewModel.deleteOneLine(commentId)
        } else {
            activity.viewModel.deleteComment(commentId)
        }
    }

}
