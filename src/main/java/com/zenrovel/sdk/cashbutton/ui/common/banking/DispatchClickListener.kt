/*
 * Serves as a single View.OnClickListener for many lists. Each instance stores three untyped
 * references plus a position and an integer kind, and onClick casts those references to the types
 * that kind expects before running the matching action. Kind 0 forwards to the bank list item
 * handler. Kinds 1 to 5 open a community article, 6 and 8 launch a detail screen through a
 * fragment launcher, and 7 opens a fraud detail and closes a bottom sheet. Any other kind shows a
 * delete confirmation. The meaning of owner, holder and item depends entirely on kind, so a
 * mismatched combination throws ClassCastException only when the row is clicked.
 */
package com.zenrovel.sdk.cashbutton.ui.common.banking

import android.content.Context
import android.content.Intent
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item.BankItemEntity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.MyArticleContent
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel
import kr.co.allabex.allabex.ui.community.lists.ArticleListAdapter as CommunityArticleAdapter
import kr.co.allabex.allabex.ui.community.main.ArticleListAdapter as CommunityMainAdapter
import kr.co.allabex.allabex.ui.message.detail.MsgDetailActivity
import kr.co.allabex.allabex.ui.message.room.MsgRoomAdapter
import kr.co.allabex.allabex.ui.message.room.MsgRoomViewModel
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel
import kr.co.allabex.allabex.ui.my.article.single.ArticleListAdapter
import kr.co.allabex.allabex.ui.my.article.tabs.MyArticleAdapter
import kr.co.allabex.allabex.ui.my.feedback.DeleteFeedbackAction
import kr.co.allabex.allabex.ui.my.feedback.EmptyFeedbackAction
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListAdapter
import kr.co.allabex.allabex.utils.DialogHelper

// Shared click listener; kind selects which captured click action runs.
class DispatchClickListener(
    val owner: Any,
    val holder: Any,
    val item: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    /**
     * Reorders the bank list arguments into the primary order and fixes kind to 0, so holder must
     * be the confirm activity and item a BankItemEntity.
     */
    constructor(owner: BankingConfirmActivity.BankListAdapter, position: Int, holder: BankingConfirmActivity, item: BankItemEntity) :
            this(owner, holder, item, position, 0)
    /**
     * Fixes kind to 7. Here holder is a Context and item is the BottomSheetDialog that branch 7
     * dismisses.
     */
    constructor(owner: ArticleListAdapter, holder: Context, position: Int, item: BottomSheetDialog) :
            this(owner, holder, item, position, 7)

    /**
     * position is the value captured at construction, not looked up from the view at click time,
     * so it is the index the row had when this listener was built.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // The clicked view, which may be null, is handed on unchanged to the bank item
            // handler.
            0 -> BankingConfirmActivity.BankListAdapter.ItemViewHolder.onItemClick(
                owner as BankingConfirmActivity.BankListAdapter,
                position,
                holder as BankingConfirmActivity,
                item as BankItemEntity,
                view
            )
            // Kinds 1 to 5 differ only in the holder type they cast to. Each takes the context
            // from the holder's root view and calls openArticle with the article at the stored
            // position, false and that position.
            1 -> {
                val owner = owner as CommunityArticleAdapter
                val holder = holder as CommunityArticleAdapter.FaqViewHolder
                val item = item as ArticleListViewModel
                val context = holder.binding.root.context
                owner.openArticle(context, item.getArticle(position), false, position)
            }
            2 -> {
                val owner = owner as CommunityArticleAdapter
                val holder = holder as CommunityArticleAdapter.NoticeViewHolder
                val item = item as ArticleListViewModel
                val context = holder.binding.root.context
                owner.openArticle(context, item.getArticle(position), false, position)
            }
            3 -> {
                val owner = owner as CommunityMainAdapter
                val holder = holder as CommunityMainAdapter.ArticleHolder
                val item = item as ArticleListViewModel
                val context = holder.binding.root.context
                owner.openArticle(context, item.getArticle(position), false, position)
            }
            4 -> {
                val owner = owner as CommunityMainAdapter
                val holder = holder as CommunityMainAdapter.PhotoHolder
                val item = item as ArticleListViewModel
                val context = holder.binding.root.context
                owner.openArticle(context, item.getArticle(position), false, position)
            }
            5 -> {
                val owner = owner as CommunityMainAdapter
                val holder = holder as CommunityMainAdapter.YoutubeHolder
                val item = item as ArticleListViewModel
                val context = holder.binding.root.context
                owner.openArticle(context, item.getArticle(position), false, position)
            }
            6 -> {
                val owner = owner as MsgRoomAdapter
                val holder = holder as MsgRoomAdapter.ItemViewHolder
                val item = item as MsgRoomViewModel
                val context = holder.binding.root.context
                // If the view model has no item at this position, nothing is launched.
                item.getItem(position)?.let {
                    val intent = Intent(context, MsgDetailActivity::class.java).apply {
                        putExtra("target_mbruid", it.targetMemberUid)
                        putExtra("nic", it.targetNic)
                        putExtra("unread_count", it.unreadCount)
                    }
                    // Launching through the owning fragment's launcher delivers the detail
                    // screen's result to that fragment rather than to this listener.
                    owner.fragment.launcher.launch(intent)
                }
            }
            7 -> {
                val owner = owner as ArticleListAdapter
                val holder = holder as Context
                val item = item as BottomSheetDialog
                // Row data comes from the adapter's view model, not from item, which here is only
                // the sheet closed after the detail is opened.
                ArticleListAdapter.launchFraudDetail(holder, owner.viewModel.getItem(position), true)
                item.dismiss()
            }
            8 -> {
                val owner = owner as MyArticleAdapter
                val holder = holder as MyArticleAdapter.ArticleViewHolder
                val item = item as MyArticleViewModel
                val context = holder.binding.root.context
                val article: MyArticleContent? = item.getItem(position)
                // A null article means the click does nothing.
                article?.let {
                    val intent = Intent(context, ArticleDetailActivity::class.java).apply {
                        putExtra("bbsid", it.bbsId)
                        putExtra("uid", it.uid)
                    }
                    // Launched through the tab fragment's launcher, so that fragment receives the
                    // result.
                    owner.tabFragment.launcher.launch(intent)
                }
            }
            else -> {
                // The fallback covers every kind not listed above, including negative values. Here
                // owner is the Context, holder is the sheet, and item is the FeedbackListAdapter
                // that is paired with the stored position.
                val owner = owner as Context
                val holder = holder as BottomSheetDialog
                val item = item as FeedbackListAdapter
                // Only the confirm action is bound to the adapter and position, through
                // DeleteFeedbackAction, while the cancel side gets EmptyFeedbackAction.
                DialogHelper.showBottomImageDialog(
                    owner,
                    null,
                    R.string.dialog_title_delete,
                    null,
                    R.string.dialog_content_delete,
                    null,
                    com.zenrovel.sdk.cashbutton.R.string.cancel,
                    null,
                    R.string.dialog_btn_ok,
                    null,
                    EmptyFeedbackAction,
                    DeleteFeedbackAction(item, position),
                    null
                )

                // The sheet is dismissed right after the dialog is shown, without waiting for the
                // user's choice.
                holder.dismiss()
            }
        }

    }
}
