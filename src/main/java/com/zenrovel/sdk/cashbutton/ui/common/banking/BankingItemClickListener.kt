/*
 * Dispatches clicks from several list screens through one listener, picking the branch by caseId:
 * recent banking items, community article lists, a category list, the user's own articles, fraud
 * search results and search menu entries. Three constructors fill the fields: one fixes caseId 0,
 * one fixes 7, and the general one takes caseId from the caller. owner, holder and payload are
 * stored untyped and cast on each click, and their roles change per branch, so a caller must pass
 * them in the order the matching branch casts them. Most branches look up the clicked item by
 * position in a view model and then open a detail screen, either directly with an Intent or
 * through LinkRouter.
 */
package com.zenrovel.sdk.cashbutton.ui.common.banking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingRecentlyEntity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DialogBottomFraudModifyBinding
import kr.co.allabex.allabex.ui.comment.list.ListClickListener
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListAdapter
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel
import kr.co.allabex.allabex.ui.community.main.CategoryAdapter
import kr.co.allabex.allabex.ui.community.main.CommunityViewModel
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel
import kr.co.allabex.allabex.ui.my.article.single.MyArticleActivity
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.search.fraudList.FraudListAdapter
import kr.co.allabex.allabex.ui.search.fraudList.FraudListViewModel
import kr.co.allabex.allabex.ui.search.main.MenuAdapter
import kr.co.allabex.allabex.ui.search.main.SearchViewModel
import kr.co.allabex.allabex.utils.LinkRouter

/** Shared click listener; [caseId] selects which list item action runs. */
class BankingItemClickListener : View.OnClickListener {
    /**
     * Untyped slots whose meaning depends on caseId. For example, in case 8 owner is the
     * FraudListViewModel, holder the FraudListAdapter and payload the item view holder, while in
     * case 7 holder is the view model and payload the adapter.
     */
    val owner: Any?
    val holder: Any?
    val payload: Any?
    val position: Int
    /**
     * Values 0 to 8 each have their own branch in onClick, and every other value falls through to
     * the search menu handler.
     */
    val caseId: Int

    /**
     * Fixes caseId to 0, so these typed arguments always reach the recent-item branch.
     */
    constructor(owner: BankingConfirmActivity.RecentlyListAdapter, position: Int, holder: BankingConfirmActivity, payload: BankingRecentlyEntity) {
        this.caseId = 0
        this.owner = owner
        this.position = position
        this.holder = holder
        this.payload = payload
    }

    /**
     * The caller chooses caseId, and the arguments must match the casts of that branch; otherwise
     * onClick throws ClassCastException.
     */
    constructor(owner: Any?, holder: Any?, payload: Any?, position: Int, caseId: Int) {
        this.caseId = caseId
        this.owner = owner
        this.holder = holder
        this.payload = payload
        this.position = position
    }

    /**
     * Fixes caseId to 7. Its parameter order differs from the general constructor: position comes
     * before the adapter, which is stored as payload.
     */
    constructor(owner: kr.co.allabex.allabex.ui.my.article.single.ArticleListAdapter.ArticleViewHolder, holder: MyArticleViewModel, position: Int, payload: kr.co.allabex.allabex.ui.my.article.single.ArticleListAdapter){
        this.caseId = 7
        this.owner = owner
        this.holder = holder
        this.position = position
        this.payload = payload
    }

    override fun onClick(v: View) {
        val owner = owner
        val position = position
        val holder = holder
        val payload = payload
        val caseSelection = caseId

        when(caseSelection){
            0 -> {
                BankingConfirmActivity.RecentlyListAdapter.ItemViewHolder.onItemClick(owner as BankingConfirmActivity.RecentlyListAdapter, position, holder  as BankingConfirmActivity, payload as BankingRecentlyEntity, v)
            }

            // Cases 1 to 4 differ only in the view holder type they cast. Each opens the article
            // at position through the adapter, using the context of the holder's root view and
            // passing false.
            1 -> {
                val item = owner as ArticleListAdapter
                val viewHolder = holder as ArticleListAdapter.MainViewHolder
                val viewModel = payload as ArticleListViewModel
                val context = viewHolder.binding.root.context
                item.openArticle(context, viewModel.getArticle(position), false, position)
            }

            2 -> {
                val item = owner as ArticleListAdapter
                val viewHolder = holder as ArticleListAdapter.HeaderViewHolder
                val viewModel = payload as ArticleListViewModel
                val context = viewHolder.binding.root.context
                item.openArticle(context, viewModel.getArticle(position), false, position)
            }

            3 -> {
                val item = owner as ArticleListAdapter
                val viewHolder = holder as ArticleListAdapter.PhotoViewHolder
                val viewModel = payload as ArticleListViewModel
                val context = viewHolder.binding.root.context
                item.openArticle(context, viewModel.getArticle(position), false, position)
            }

            4 -> {
                val item = owner as ArticleListAdapter
                val viewHolder = holder as ArticleListAdapter.ThankyouViewHolder
                val viewModel = payload as ArticleListViewModel
                val context = viewHolder.binding.root.context
                item.openArticle(context, viewModel.getArticle(position), false, position)
            }

            5 -> {
                val item = owner as CategoryAdapter
                val viewHolder = holder as CategoryAdapter.CategoryItemViewHolder
                val viewModel = payload as CommunityViewModel
                val context = viewHolder.binding.root.context
                // The list is read at position - 1, so position 3 selects element 2. A null list
                // or item leaves bbsid null, and LinkRouter is then called with both ids null.
                val clickItem = viewModel.articleItemsLive.value?.get(position-1)
                val bbsid = if(clickItem != null) clickItem.bbsid else null
                LinkRouter.instance.handleClick(context, null, bbsid)

                // A null bbsid is rendered by the string template as null, so the logged item id
                // becomes community_category_null.
                val event = "community_category_${bbsid}"
                val bundle = Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_ID, event) }
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }

            // Same flow as cases 1 to 4, but for the thumbnail holder of the community main
            // article adapter, still reading articles from an ArticleListViewModel.
            6 -> {
                val item = owner as kr.co.allabex.allabex.ui.community.main.ArticleListAdapter
                val viewHolder = holder as kr.co.allabex.allabex.ui.community.main.ArticleListAdapter.ThumbnailHolder
                val viewModel = payload as ArticleListViewModel
                val context = viewHolder.binding.root.context
                item.openArticle(context, viewModel.getArticle(position), false, position)
            }

            7 ->{
                val item = owner as kr.co.allabex.allabex.ui.my.article.single.ArticleListAdapter.ArticleViewHolder
                val viewModel = holder as MyArticleViewModel
                val listAdapter = payload as kr.co.allabex.allabex.ui.my.article.single.ArticleListAdapter
                val context = item.binding.root.context

                // list type 4 holds fraud reports, which may still await verification
                if(item.p == 4){
                    // Only a fraudVerificationState of exactly standby opens the choice sheet. Any
                    // other value, including a missing article, goes to launchFraudDetail with the
                    // article as fetched, which may be null.
                    val itemData = viewModel.getArticleAt(position)?.fraudVerificationState
                    if(itemData == "standby"){
                        val bottom = BottomSheetDialog(context, R.style.CheatBottomSheetDialogTheme)
                        val dialogBinding = DialogBottomFraudModifyBinding.inflate(LayoutInflater.from(context))

                        dialogBinding.apply {
                            txtTitle.setText(R.string.dialog_my_write_fraud_verify_title)
                            txtHeader.setText(R.string.dialog_my_write_fraud_verify_body)

                            btnRight.setText(R.string.dialog_my_write_fraud_verify_btn_verify)
                            btnLeft.setText(R.string.dialog_my_write_fraud_verify_btn_read)

                            // Both buttons receive the same adapter, context, position and the
                            // sheet itself.
                            btnRight.setOnClickListener(ListClickListener(listAdapter,context, position, bottom))
                            btnLeft.setOnClickListener(DispatchClickListener(listAdapter,context,position,bottom))
                        }
                        bottom.setContentView(dialogBinding.rootLayout)
                        bottom.setCanceledOnTouchOutside(true)
                        bottom.show()
                    }else{
                        kr.co.allabex.allabex.ui.my.article.single.ArticleListAdapter.launchFraudDetail(context, viewModel.getArticleAt(position), false)
                    }
                }else{
                    // Outside list type 4, a missing article makes the click a no-op.
                    val clickItem = viewModel.getArticleAt(position)
                    if(clickItem != null){
                        // The detail screen is started through MyArticleActivity's detailLauncher,
                        // so this path needs the view context to be that activity; any other
                        // context throws ClassCastException at the cast.
                        val intent = Intent(context, ArticleDetailActivity::class.java)
                        intent.apply {
                            putExtra("bbsid", clickItem.bbsId)
                            putExtra("uid", clickItem.uid)
                        }
                        (context as MyArticleActivity).detailLauncher.launch(intent)
                    }
                }
            }

            8 -> {
                val item = owner as FraudListViewModel
                val viewHolder = holder as FraudListAdapter
                val viewModel = payload as FraudListAdapter.ItemViewHolder
                val context = viewModel.binding.root.context

                // An unencrypted search always forwards the keyword, while an encrypted one
                // forwards it only when isName is true. For example, isEncrypted true with isName
                // false gives null, and the keyword extra is then left out.
                val inputKeyword = if(item.isEncrypted){
                    if(item.isName){
                        item.keyword
                    }else{
                        null
                    }
                } else {
                    item.keyword
                }
                // A null articles value skips the launch entirely.
                val clickItem = item.articles.value?.get(position)
                if(clickItem != null){
                    val intent = Intent(context, FraudDetailActivity::class.java)
                    intent.apply {
                        putExtra("uid", clickItem.uid)
                        putExtra("bbsid", clickItem.bbsid)
                        inputKeyword?.let {
                            putExtra("keyword", inputKeyword)
                        }
                    }
                    context.startActivity(intent)
                }
            }

            else -> {
                // Fallback for any caseId not matched above. The clicked entry is read from
                // menuListAlias at position, and a null list or entry makes the click a no-op.
                val viewHolder = owner as MenuAdapter
                val viewModel = holder as MenuAdapter.MenuViewHolder
                val catItem = payload as SearchViewModel
                val itemViewModel = catItem.menuListAlias.value?.get(position)
                val context = viewModel.binding.root.context

                if (itemViewModel != null) {
                    when (itemViewModel.type) {
                        "fraud_list_all" -> {
                            // Entries of type fraud_list_all open the full fraud list directly
                            // with their bbsid and uid; every other type is routed through
                            // LinkRouter.
                            val intent = Intent(context, FraudAllListActivity::class.java)
                            intent.apply {
                                putExtra("bbsid", itemViewModel.bbsid)
                                putExtra("uid", itemViewModel.uid)
                            }
                            context.startActivity(intent)
                        }

                        else -> {
                            // With a uid, both ids go to LinkRouter. Without one, only a non-null
                            // bbsid is routed, so an entry with neither id does nothing.
                            if (itemViewModel.uid != null) {
                                val postUid = itemViewModel.uid!!.toInt()
                                LinkRouter.instance.handleClick(context, itemViewModel.uid, itemViewModel.bbsid)
                            } else {
                                itemViewModel.bbsid?.let {
                                    LinkRouter.instance.handleClick(context, null, it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
