/*
 * Handles taps in a comment's menu for two screens, and mode decides both the branch and the
 * activity type that the BaseActivity is cast to. Mode 0 treats the host as ArticleDetailActivity
 * and opens the comment edit screen, after filling in the board, parent member and article ids on
 * the comment. Any other mode treats the host as FraudDetailActivity and asks for delete
 * confirmation. Both branches dismiss the menu dialog.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.comment.modify.CommentModifyActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.CommentToggleLambda
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.NoOpAction
import kr.co.allabex.allabex.utils.DialogHelper

class ItemMenuClickListener(
    private val activity: BaseActivity,
    private val commentId: Int,
    private val isReply: Boolean,
    private val dialog: AlertDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (activity as ArticleDetailActivity).run {
                    val intent = Intent(activity, CommentModifyActivity::class.java)
                    // The ids are copied from the view model onto the comment before it is put
                    // into the intent as the data extra.
                    viewModel.getComment(commentId)?.apply {
                        bbsId = viewModel.targetType
                        parentMember = viewModel.writerUid
                        articleUid = viewModel.parentCommentId
                    }.also {
                        intent.putExtra("data", it)
                        intent.putExtra("isReply", isReply)
                        writeLauncher.launch(intent)
                    }
                    // The this@ qualifier is needed because inside run the receiver is the
                    // activity, so dialog must point at this listener's menu dialog.
                    this@ItemMenuClickListener.dialog.dismiss()
                }
            }

            else -> {
                (activity as FraudDetailActivity).run {
                    // This branch uses CommentToggleLambda and NoOpAction from the fraud detail
                    // package, not this package's VoteAction.
                    DialogHelper.createTwoButtonDialog(
                        this,
                        titleRes = R.string.dialog_title_delete,
                        mainTextRes = R.string.dialog_content_delete,
                        rightTextRes = R.string.btn_delete,
                        leftTextRes = R.string.dialog_btn_cancel,
                        isCancelable = true,
                        callbackPositive = CommentToggleLambda(isReply, activity, commentId),
                        callbackNegative = NoOpAction,

                    )
                }.also {
                    // The dismissal runs in also, after the confirmation dialog is created.
                    dialog.dismiss()
                }
            }
        }

    }
}
