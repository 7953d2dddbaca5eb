/*
 * Forwards a tap on a comment row to CommentAdapter.showCommentMenu with the comment's uid,
 * opening it as a top-level comment for type 0 and as a reply for any other type.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.view.View

class CommentClickListener(
    private val adapter: CommentAdapter,
    private val position: Int,
    private val viewModel: BaseCommentViewModel,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                adapter.showCommentMenu(position, false, viewModel.getComment(position)?.uid)
            }

            else -> {
                adapter.showCommentMenu(position, true, viewModel.getComment(position)?.uid)
            }
        }
    }
}
