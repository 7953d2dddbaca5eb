/*
 * One click listener that serves two actions, chosen by the constructor used. The report
 * constructor keeps the adapter and article uid and opens ReportActivity for the comment's writer.
 * The modify constructor keeps a FraudDetailActivity and its dialog, opens CommentModifyActivity
 * through the activity's result launcher, then dismisses the dialog.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import kr.co.allabex.allabex.ui.comment.modify.CommentModifyActivity
import kr.co.allabex.allabex.ui.report.ReportActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity

internal class CommentActionClickListener : View.OnClickListener {

  companion object {
    private const val ACTION_TYPE_REPORT = 0
    private const val ACTION_TYPE_MODIFY = 1
  }

  private var position: Int
  private var isReply: Boolean
  private var actionType: Int
  /**
   * Holds a CommentAdapter for report or a FraudDetailActivity for modify, and extra holds the
   * nullable article uid or the AlertDialog; the casts in onClick hold only because actionType
   * matches the constructor that set them.
   */
  private var target: Any
  private var extra: Any?

  constructor(isReply: Boolean, adapter: CommentAdapter, position: Int, articleUid: Int?) {
    // Report constructor; isReply later picks the reportable type, "oneline" for a reply and
    // "comment" otherwise.
    this.actionType = ACTION_TYPE_REPORT
    this.isReply = isReply
    this.target = adapter
    this.position = position
    this.extra = articleUid
  }

  constructor(activity: FraudDetailActivity, position: Int, isReply: Boolean, dialog: AlertDialog) {
    this.actionType = ACTION_TYPE_MODIFY
    this.target = activity
    this.position = position
    this.isReply = isReply
    this.extra = dialog
  }

  override fun onClick(v: View) {
    when(actionType) {
      ACTION_TYPE_REPORT -> {
        val adapter = target as CommentAdapter
        val articleUid = extra as Int?

        val reportableType = if(isReply) "oneline" else "comment"
        // The comment is looked up through the adapter's view model; if the comment or its
        // writerInfo is missing, memberUid stays null.
        val viewHolder = adapter.viewModel.getComment(position)
        val memberUid = viewHolder?.writerInfo?.memberUid

        val context = adapter.context

        val intent = Intent(context, ReportActivity::class.java).apply {
          putExtra("memberUid", memberUid)
          putExtra("articleUid", articleUid)
          // Reports opened from this path always mark the reporter as not the article writer.
          putExtra("isArticleWriter", false)
          putExtra("type", reportableType)
        }
        context.startActivity(intent)
      }
      ACTION_TYPE_MODIFY -> {
          val activity = target as FraudDetailActivity
          val dialog = extra as AlertDialog
          val position = this@CommentActionClickListener.position

          /**수정*/

          val intent = Intent(activity, CommentModifyActivity::class.java)
          // The comment is stamped with the board type, writer id and parent comment id before it
          // is sent as "data"; when getComment returns null these steps are skipped and the intent
          // carries null under "data".
          val comment = activity.viewModel.getComment(position)
          if (comment != null) {
            comment.bbsId = activity.viewModel.targetType
          }
          comment?.parentMember = activity.viewModel.getWriterId()
          comment?.articleUid = activity.viewModel.parentCommentId
          intent.putExtra("data", comment)
          intent.putExtra("isReply", this@CommentActionClickListener.isReply)
          // Going through fraudResultLauncher lets FraudDetailActivity receive the edit result;
          // the menu dialog is dismissed only after launching.
          activity.fraudResultLauncher.launch(intent)
          dialog.dismiss()
        }
    }
  }
}
