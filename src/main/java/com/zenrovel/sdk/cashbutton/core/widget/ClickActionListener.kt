/*
 * Routes a view click to one of many screen-specific actions, chosen by the integer clickType
 * given at construction. The untyped target and data are cast inside onClick to the pair of types
 * each clickType expects. A caller must therefore pass matching objects, or the cast throws
 * ClassCastException only when the view is clicked. Types 0 to 3 hand off to static handlers on
 * other classes, and types 4 to 11 act directly on the target. Any other value treats target as a
 * callback and data as an AlertDialog.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedParticipateData
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.NoticeItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.FeedViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.notice.NoticeListActivity
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.api.model.ContentBtnInfo
import kr.co.allabex.allabex.api.model.FraudJointResponseItem
import kr.co.allabex.allabex.api.model.PremiumAddMenu
import kr.co.allabex.allabex.data.model.SearchHistory
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReqWriteActivity
import kr.co.allabex.allabex.ui.login.FindPwActivity
import kr.co.allabex.allabex.ui.login.LoginActivity
import kr.co.allabex.allabex.ui.my.main.MyFragment
import kr.co.allabex.allabex.ui.my.profile.MyGradeActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.ui.search.tabs.SearchHistoryAdapter
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsViewModel
import kr.co.allabex.allabex.ui.search.validity.AccountValidityActivity
import kr.co.allabex.allabex.utils.LinkRouter

/**
 * target is the screen, adapter or context that owns the action, and data is the object it acts
 * on; neither is checked until onClick runs.
 */
internal class ClickActionListener(
    val clickType: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {

    /**
     * Builds a type-7 listener, which opens the button's paperBtnUrl inside the app using the
     * given context.
     */
    constructor(btnInfo: ContentBtnInfo, context: Context) : this(7, context, btnInfo)

    override fun onClick(view: View) {
        when (clickType) {
            // The static handlers also receive the clicked view, so they can act on it directly.
            0 -> CashButtonInspectionBottomView.onInspectionClick(
                target as Context, data as InspectionSetting, view
            )
            1 -> FeedViewActivity.onOpenOutBrowserClick(target as FeedViewActivity, data as FeedParticipateData, view)
            2 -> NoticeListActivity.NoticeListAdapter.ItemViewHolder.onNoticeItemClick(
                target as NoticeListActivity, data as NoticeItemEntity, view
            )
            3 -> OfferWallViewActivity.onOfferWallClick(target as OfferWallViewActivity, data as ResOfferWallImpression, view)
            4 -> (target as ArticleDetailActivity).run {
                (data as BottomSheetDialog).run {
                    // Falls back to an empty name when the article detail or its writer info has
                    // not loaded yet.
                    openChatRoom(
                        viewModel.writerUid,
                        viewModel.articleDetailLive.value?.writerInfo?.getMemberNameOrDefault() ?: ""
                    )
                    // Inside the nested run, dismiss resolves to the bottom sheet, so it closes
                    // after the chat room is opened.
                    dismiss()
                }
            }
            5 -> (target as DeleteReqWriteActivity).run {
                (data as AlertDialog).run {
                    onAttachClick()
                    dismiss()
                }
            }
            6 -> (target as LoginActivity).run {
                (data as BottomSheetDialog).run {
                    // target doubles as the Context for the Intent, because it is the
                    // LoginActivity itself.
                    startActivity(
                        Intent(
                            target,
                            FindPwActivity::class.java
                        )
                    )
                    dismiss()
                }
            }
            7 -> {
                val btnInfo = data as ContentBtnInfo
                val context = target as Context
                // Nothing happens when the button has no URL.
                btnInfo.paperBtnUrl?.let {
                    LinkRouter.instance.moveUrlInsideApp(context, it)
                }
            }
            8 -> (target as MyFragment).run {
                (data as BottomSheetDialog).run {
                    // binding!! throws if the fragment's binding is null when the click arrives.
                    val context = binding!!.root.context
                    startActivity(Intent(context, MyGradeActivity::class.java))
                    dismiss()
                }
            }
            9 -> (target as SearchResultFraudActivity).run {
                (data as FraudJointResponseItem).run {
                    LinkRouter.instance.openLink(binding!!.root.context, uid, "cheat_link")
                }
            }
            10 -> (target as SearchResultNoneActivity).run {
                (data as PremiumAddMenu).run {
                    // Only logged-in users reach the account validity screen, which receives the
                    // active-status flag and the PremiumAddMenu's dialog info; everyone else sees
                    // the login prompt.
                    if (viewModel.isUserLoggedIn()) {
                        startActivity(
                            Intent(binding!!.root.context, AccountValidityActivity::class.java).apply {
                                putExtra("isPremiumUser", viewModel.hasActiveStatus())
                                putExtra("dialogInfo", premiumDialogInfo)
                            }
                        )
                    } else {
                        showLoginRequiredDialog()
                    }
                }
            }
            11 -> (target as SearchHistoryAdapter).run {
                (data as SearchHistory).run {
                    // Clicking a history entry runs the search again with its stored keyword
                    // through the adapter's view model.
                    viewModel.search(keyword)
                }
            }
            else -> {
                // Fallback for every other clickType: target must be a no-argument function, and
                // it runs before the dialog closes.
                val callbackPositive = target as (() -> Unit)
                val dialog = data as AlertDialog
                callbackPositive.invoke()
                dialog.dismiss()
            }
        }
    }
}
