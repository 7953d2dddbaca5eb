/*
 * Reads the activity's viewModel when invoked and sets isMine when commentId equals getWriterId().
 * It passes isMine and commentId to requestFreeBlock.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

class CommentDislikeLambda(
    private val activity: FraudDetailActivity,
    private val commentId: Int?
) : Function0<Unit> {

    override fun invoke() {
        val viewModel: FraudDetailViewModel = activity.viewModel
        val isMine = commentId == viewModel.getWriterId()
        viewModel.requestFreeBlock(isMine, commentId)
    }
}
