/*
 * Dispatches a click on actionType. Value 0 forwards to OfferWallListFragment.onTabItemClick, and
 * 1 opens the comment detail screen for the comment at position. Any other value searches the
 * feedback keyword at position and closes a bottom sheet. The secondary constructor fixes
 * actionType to 2, so it always lands in that last branch.
 */
package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.comment.detail.CommentDetailActivity
import kr.co.allabex.allabex.ui.comment.list.BaseCommentViewModel
import kr.co.allabex.allabex.ui.comment.list.CommentAdapter
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListAdapter
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity

class OfferWallItemClickListener(
    val target: Any,
    val payload: Any,
    val position: Int,
    val actionType: Int,
) : View.OnClickListener {

    /**
     * Places the adapter in target and the dialog in payload, matching the casts of the else
     * branch.
     */
    constructor(adapter: FeedbackListAdapter, position: Int, dialog: BottomSheetDialog) : this(
        target = adapter,
        payload = dialog,
        position = position,
        actionType = 2,
    )

    override fun onClick(v: View) {
        when (actionType) {
            0 -> OfferWallListFragment.onTabItemClick(target as OfferWallListFragment, payload as String, position, v)
            1 -> {
                val adapter = target as CommentAdapter
                val viewModel = payload as BaseCommentViewModel
                // The adapter's articleUid is compared as a content-type tag; any value other than
                // "fraud" or "article" makes the click do nothing.
                val contentType = adapter.articleUid
                val context = adapter.context
                // The comment list is shown on both the fraud detail and the article detail screen
                if (contentType == "fraud") {
                    // The context must be a FraudDetailActivity, because its fraudResultLauncher
                    // starts the detail screen. The extras carry the board id, the parent article
                    // uid and the clicked comment's uid, which is null when position has no
                    // comment.
                    val activity = context as FraudDetailActivity
                    val bbsId = viewModel.targetType
                    val articleUid = viewModel.parentCommentId
                    val commentUid = viewModel.getComment(position)?.commentUid
                    val intent = Intent(activity, CommentDetailActivity::class.java)
                    intent.putExtra("bbsid", bbsId)
                    intent.putExtra("articleUid", articleUid)
                    intent.putExtra("commentUid", commentUid)
                    activity.fraudResultLauncher.launch(intent)
                } else if (contentType == "article") {
                    // Same extras as the fraud branch, but the launch goes through
                    // ArticleDetailActivity's writeLauncher.
                    val activity = context as ArticleDetailActivity
                    val bbsId = viewModel.targetType
                    val articleUid = viewModel.parentCommentId
                    val commentUid = viewModel.getComment(position)?.commentUid
                    val intent = Intent(activity, CommentDetailActivity::class.java)
                    intent.putExtra("bbsid", bbsId)
                    intent.putExtra("articleUid", articleUid)
                    intent.putExtra("commentUid", commentUid)
                    activity.writeLauncher.launch(intent)
                }
            }
            else -> {
                val adapter = target as FeedbackListAdapter
                val dialog = payload as BottomSheetDialog
                val viewModel = adapter.viewModel
                // A missing list, item or keyword all become an empty string, which shows the
                // wrong-keyword message instead of searching.
                val keyword = viewModel.feedbackList.value?.get(position)?.keyword ?: ""
                if (keyword.isEmpty()) viewModel.showMessageRes(R.string.toast_warn_wrong_keyword)
                else {
                    viewModel.search(keyword)
                }
                // The sheet is dismissed whether or not a search was started.
                dialog.dismiss()
            }
        }
    }
}
