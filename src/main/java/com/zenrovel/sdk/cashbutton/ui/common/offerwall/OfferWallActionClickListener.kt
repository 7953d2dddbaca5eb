/*
 * A click listener that dispatches on actionType to one of eleven screen-specific handlers. Each
 * branch reinterprets target and payload as the types it needs and uses position as the row or
 * item index. Values 0 to 9 have their own branches, and any other value falls to the
 * reason-selection branch. Branches share text, open the image pager, a chat, or an article, fetch
 * article details, confirm a grade deletion, or update selection state. Casts are only checked at
 * click time, so a wrong pairing of actionType and arguments throws ClassCastException then.
 */
package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchAdapter
import kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchViewModel
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.comment.detail.CommentDetailViewModel
import kr.co.allabex.allabex.ui.comment.detail.CommentImageAdapter
import kr.co.allabex.allabex.ui.comment.list.CommentAdapter
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailViewModel
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailAdapter as PhotoAdapter
import kr.co.allabex.allabex.ui.community.detail.image.ImagePagerActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListAdapter
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel
import kr.co.allabex.allabex.ui.community.lists.ArticleErrorConsumer
import kr.co.allabex.allabex.ui.community.lists.ArticleInfoConsumer
import kr.co.allabex.allabex.ui.my.ansim.AnsimListAdapter
import kr.co.allabex.allabex.ui.my.profile.GradeDeleteClickListener
import kr.co.allabex.allabex.ui.my.profile.MyGradeAdapter
import kr.co.allabex.allabex.ui.my.profile.MyGradeViewModel
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailViewModel
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudImageAdapter
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReasonAdapter
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel
import timber.log.Timber

class OfferWallActionClickListener(
    val target: Any,
    val payload: Any,
    val position: Int,
    val actionType: Int,
) : View.OnClickListener {

    /**
     * Puts viewModel in target and adapter in payload, matching the casts of the else branch;
     * actionType 10 has no branch of its own, so it reaches else.
     */
    constructor(mIndex: Int, viewModel: ReleaseScriptViewModel, adapter: ReasonAdapter) : this(
        viewModel,
        adapter,
        mIndex,
        10,
    )

    /**
     * Same fields as the primary constructor, but with position taken second and payload third, so
     * callers can pass them in that order.
     */
    constructor(target: Any, position: Int, payload: Any, actionType: Int) : this(
        target,
        payload,
        position,
        actionType,
    )

    override fun onClick(v: View) {
        when (actionType) {
            0 -> OfferWallListFragment.onSortItemClick(target as OfferWallListFragment, payload as String, position, v)
            1 -> {
                val viewModel = target as NotiSearchViewModel
                val vh = payload as NotiSearchAdapter.ItemViewHolder
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    // The shared text is shareLinkUrl immediately followed by the shareKeyword of
                    // the item at position, with no separator.
                    this.putExtra(Intent.EXTRA_TEXT, StringBuilder().append(viewModel.shareLinkUrl).append(viewModel.getItem(position)?.shareKeyword).toString())
                }

                // The chooser is started from the view holder's context, so the user picks which
                // app receives the text.
                val intent = Intent.createChooser(shareIntent, "공유하기")
                vh.binding.root.context.startActivity(intent)
            }
            2 -> {
                // position becomes the pager's starting index into viewModel.getTagNames().
                val holder = target as CommentImageAdapter.ImageAttachViewHolder
                val viewModel = payload as CommentDetailViewModel
                val binding = holder.binding
                binding.root.context.startActivity(Intent(binding.root.context, ImagePagerActivity::class.java)
                    .putStringArrayListExtra("urlList", viewModel.getTagNames())
                    .putExtra("position", position)
                    .putExtra("articleUid", viewModel.articleUid)
                    .putExtra("isBigImage", true)
                )
            }
            3 -> {
                val adapter = target as CommentAdapter
                val dialog = payload as BottomSheetDialog
                // adapter.context is cast to BaseActivity because openChatRoom is called on it.
                val activity = adapter.context as BaseActivity
                val viewModel = adapter.viewModel
                // Writer uid and name are each looked up through getComment(position); either may
                // be null if the comment or its writerInfo is absent, and both are passed on as
                // is.
                val writerUid = viewModel.getComment(position)?.writerInfo?.memberUid
                activity.openChatRoom(writerUid, viewModel.getComment(position)?.writerInfo?.memberName)
                dialog.dismiss()
            }
            4 -> {
                val holder = target as PhotoAdapter.PhotoViewHolder
                val viewModel = payload as ArticleDetailViewModel
                val binding = holder.binding
                // URLs follow fileInfoList order, and a null fileUrl is added as an empty string,
                // so each index still matches its file. With no article or no file list, the pager
                // gets an empty list.
                val urlList = ArrayList<String>()
                viewModel.articleDetailLive.value?.let { article ->
                    article.fileInfoList?.forEach { img ->
                        urlList.add(img.fileUrl.orEmpty())
                    }
                }
                // Here the pager's articleUid extra is filled from parentCommentId rather than an
                // article uid.
                binding.imageView.context.startActivity(Intent(binding.imageView.context, ImagePagerActivity::class.java)
                    .putStringArrayListExtra("urlList", urlList)
                    .putExtra("position", position)
                    .putExtra("articleUid", viewModel.parentCommentId)
                    .putExtra("isBigImage", true)
                )
            }
            5 -> {
                val adapter = target as ArticleListAdapter
                val viewModel = payload as ArticleListViewModel
                val context = adapter.context
                // With a null adapter context, the click does nothing.
                if (context != null) {
                    // Execution stops at the login dialog, so the fetch below runs only when
                    // logged in.
                    if (!viewModel.tokenRepository.isLoggedIn()) {
                        (context as BaseActivity).showLoginRequiredDialog()
                        return
                    }
                    // A pending search is cleared and a non-cancelable progress dialog is shown
                    // before the request starts.
                    viewModel.pendingSearch = null
                    viewModel.showProgress(ProgressDialogModel(true, isCancelable = false))
                    // sortOrder takes the article's title, or an empty string when position has no
                    // article. The uid may be null and is passed on unchanged with the constant 1.
                    viewModel.sortOrder = viewModel.getArticle(position)?.title ?: ""
                    val articleUid = viewModel.getArticle(position)?.uid
                    // Results go to ArticleInfoConsumer and errors to ArticleErrorConsumer, both
                    // built around the same view model.
                    viewModel.articleRepository.fetchArticleCautionDetail(articleUid, 1)
                        .subscribe(ArticleInfoConsumer(viewModel), ArticleErrorConsumer(viewModel))
                }
            }
            6 -> {
                val adapter = target as ArticleListAdapter
                val holder = payload as ArticleListAdapter.UtubeViewHolder
                val context = holder.binding.root.context
                // The article at position, which may be null, is handed to openArticle with the
                // flag true, the position and the holder's view context.
                adapter.openArticle(context, adapter.viewModel.getArticle(position), true, position)
            }
            7 -> {
                val adapter = target as AnsimListAdapter
                val dialog = payload as BottomSheetDialog
                // The search is started before the bottom sheet is dismissed.
                adapter.viewModel.searchAtPosition(position)
                dialog.dismiss()
            }
            8 -> {
                val holder = target as MyGradeAdapter.GradeViewHolder
                val viewModel = payload as MyGradeViewModel
                val context = holder.binding.root.context
                if (context != null) {
                    // Deletion runs only through GradeDeleteClickListener on the OK button, which
                    // gets the view model and position. Cancel has a null listener, so it only
                    // closes the dialog. Title and message strings come from the app's resources,
                    // and the cancel label from the SDK's R.
                    AlertDialog.Builder(context).setTitle(kr.co.allabex.allabex.R.string.dialog_title_delete)
                        .setMessage(kr.co.allabex.allabex.R.string.dialog_content_delete)
                        .setPositiveButton(kr.co.allabex.allabex.R.string.dialog_btn_ok, GradeDeleteClickListener(viewModel, position))
                        .setNegativeButton(R.string.cancel, null).show()
                }
            }
            9 -> {
                val holder = target as FraudImageAdapter.ImageViewHolder
                val viewModel = payload as FraudDetailViewModel
                val binding = holder.binding
                // The pager receives viewModel.getTagNames() as its URL list, starting at position.
                binding.root.context.startActivity(Intent(binding.root.context, ImagePagerActivity::class.java)
                    .putStringArrayListExtra("urlList", viewModel.getTagNames())
                    .putExtra("position", position)
                    .putExtra("articleUid", viewModel.parentCommentId)
                    .putExtra("isBigImage", true)
                )
            }
            else -> {
                val viewModel = target as ReleaseScriptViewModel
                val adapter = payload as ReasonAdapter
                Timber.d("item pos ${position} selected")
                val groupIndex = adapter.groupIndex
                // When groupIndex is not below getGroupCount(), the selection update and the
                // reasonCount post are skipped, but the adapter is still refreshed.
                if (viewModel.getGroupCount() > groupIndex) {
                    val itemGroup = viewModel.getReasonItems()[groupIndex]
                    // Single selection: only the entry whose index equals position is selected.
                    // For example, position 2 in a four-entry group leaves only index 2 true. An
                    // out-of-range position clears all entries, and a null list is skipped.
                    itemGroup.reasonSelectionList?.forEachIndexed { index, reasonSelection ->
                        reasonSelection.isSelected = (position == index)
                    }

                    // The group index, not the chosen item, is posted; postValue allows this call
                    // from any thread.
                    viewModel.reasonCount.postValue(groupIndex)
                }
                // A full refresh redraws every row, since every entry's selected flag may have
                // changed.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
