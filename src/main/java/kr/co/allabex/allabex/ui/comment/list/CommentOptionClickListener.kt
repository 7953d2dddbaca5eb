/*
 * Handles the two option buttons of a comment's bottom sheet. Each branch first finds the comment
 * writer's memberUid, which stays null when the comment or its writerInfo is missing. It then
 * routes on adapter.articleUid: "fraud" shows FraudDetailActivity dialogs worded from
 * fraudDetail.blockInfo, and "article" calls ArticleDetailActivity's showBlockDialog or
 * showCommentDialog. actionType 0 takes the first path and every other value takes the second.
 * Both paths dismiss the bottom sheet afterwards, even when articleUid matches neither tag.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.CommentDislikeLambda
import kr.co.allabex.allabex.ui.search.fraudDetail.CommentLikeLambda
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.NoOpCallback
import kr.co.allabex.allabex.ui.search.fraudDetail.NoOpLambda
import kr.co.allabex.allabex.utils.DialogHelper

internal class CommentOptionClickListener(
  private val adapter: CommentAdapter,
  private var position: Int,
  private var dialog: BottomSheetDialog,
  private var actionType: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (actionType) {
      0 -> {
        // Inside apply, the plain viewModel is this local adapter view model, because locals win
        // over the activity's members; this.viewModel is the activity's own, read only for the
        // blockInfo texts.
        val isFreeBoard = adapter.articleUid == "fraud"
        val viewModel = adapter.viewModel
        val context = adapter.context

        when {
          isFreeBoard -> {
            (context as FraudDetailActivity).apply {
              var replyMemberUid: Int? = null
              val comment = viewModel.getComment(position)
              if(comment != null) {
                val writer = comment.writerInfo

                if(writer != null) {
                  replyMemberUid = writer.memberUid
                }
              }

              // Any missing blockInfo text becomes an empty string. Cancel runs NoOpCallback, and
              // the confirm button runs CommentDislikeLambda with the writer uid, which may be
              // null.
              DialogHelper.showBottomImageDialog(binding!!.root.context, this.viewModel.fraudDetail.value?.blockInfo?.blockFreeTitle ?: "", null, this.viewModel.fraudDetail.value?.blockInfo?.blockFreeMain ?: "", null, null, R.string.dialog_btn_cancel, this.viewModel.fraudDetail.value?.blockInfo?.blockFreeBtnOk ?: "", null, R.drawable.ic_unblock, NoOpCallback, CommentDislikeLambda(this, replyMemberUid), null)
            }
          }
          adapter.articleUid == "article" -> {
            (context as ArticleDetailActivity).apply {
              var replyMemberUid: Int? = null
              val comment = viewModel.getComment(position)
              if(comment != null) {
                val writer = comment.writerInfo

                if(writer != null) {
                  replyMemberUid = writer.memberUid
                }
              }
              // The uid passed here may be null when no writer was found.
              showBlockDialog(replyMemberUid)
            }
          }
        }

        dialog.dismiss()
      }
      else -> {
        val isFreeBoard = adapter.articleUid == "fraud"
        val viewModel = adapter.viewModel
        val context = adapter.context

        when {
          isFreeBoard -> {
            (context as FraudDetailActivity).apply {
              var replyMemberUid: Int? = null
              val comment = viewModel.getComment(position)
              if(comment != null) {
                val writer = comment.writerInfo

                if(writer != null) {
                  replyMemberUid = writer.memberUid
                }
              }
              // Any missing blockInfo text becomes an empty string. The first action is
              // NoOpLambda, and the second runs CommentLikeLambda with the writer uid.
              showTwoButtonSheet(this.viewModel.fraudDetail.value?.blockInfo?.blockMain ?: "", this.viewModel.fraudDetail.value?.blockInfo?.blockTitle ?: "", NoOpLambda, CommentLikeLambda(this, replyMemberUid)
              )
            }
          }
          adapter.articleUid == "article" -> {
            (context as ArticleDetailActivity).apply {
              var replyMemberUid: Int? = null
              val comment = viewModel.getComment(position)
              if(comment != null) {
                val writer = comment.writerInfo

                if(writer != null) {
                  replyMemberUid = writer.memberUid
                }
              }
              showCommentDialog(replyMemberUid)
            }
          }
        }

        // The bottom sheet closes whether or not a branch above matched.
        dialog.dismiss()
      }
    }
  }
}
