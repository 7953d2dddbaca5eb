/*
 * Dispatches a click for another set of screens, picking the branch by action id and casting
 * target and payload per branch, as in ActionClickListener. Ids 0–10 forward to handlers on views,
 * menu items, activities or adapter view holders. The higher ids act inline: they close sheets,
 * start screens, run searches, or build a tooltip bottom sheet from server-supplied text. The
 * delete-all button asks for confirmation before clearing history, while any id above 17 or below
 * 0 deletes a single history entry right away. Nothing is checked until the tap, so a mismatched
 * id surfaces then as a ClassCastException.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.core.entity.terms.TermsEntity
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuItem
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuTabItem
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.item.MainMenuListItem
import com.zenrovel.sdk.cashbutton.ui.common.inspection.InspectionActivity
import com.zenrovel.sdk.cashbutton.ui.common.inventory.InventoryViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteListActivity
import com.zenrovel.sdk.cashbutton.ui.common.terms.TermsListActivity
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.PremiumAddMenu
import kr.co.allabex.allabex.api.model.PremiumTooltip
import kr.co.allabex.allabex.data.model.SearchHistory
import kr.co.allabex.allabex.databinding.DialogTooltipPremiumSubsBinding
import kr.co.allabex.allabex.ui.ads.CallbackClickListener
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.ui.base.EmptyAction
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.my.ansim.AnsimListActivity
import kr.co.allabex.allabex.ui.my.subscription.NavigateAction
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import kr.co.allabex.allabex.ui.registration.FraudReg3Fragment
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.ui.search.tabs.SearchHistoryAdapter
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsViewModel
import kr.co.allabex.allabex.utils.DialogHelper
import timber.log.Timber

/**
 * The public JVM fields carry no type information; each branch of onClick fixes what target and
 * payload must be for its id.
 */
class TypedClickListener(@JvmField val actionId: Int, @JvmField val target: Any, @JvmField val payload: Any) : View.OnClickListener {

    /**
     * The arguments are reordered so the header view becomes target and the context becomes
     * payload. This matches ids 0 and 1, which cast target to a view and payload to Context.
     */
    constructor(context: Context, headerBaseView: BaseFrameLayout<*>, actionId: Int) : this(actionId, headerBaseView, context)

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> (target as CashPopBalanceView).handleBalanceClick(payload as Context, v)
            1 -> (target as HeaderSmallView).onBalanceClicked(payload as Context, v)
            2 -> MainMenuItem.onMenuClicked(payload as Context, target as MainMenuItem, v)
            3 -> MainMenuTabItem.onMenuClicked(payload as Context, target as MainMenuTabItem, v)
            4 -> (target as MainMenuListItem).onMenuClicked(payload as Context, v)
            5 -> (target as InspectionActivity).onInspectionClicked(payload as InspectionSetting, v)
            // Ref.ObjectRef is Kotlin's holder for a captured mutable local. With the star
            // projection, only the holder type is checked here, not the type of its element.
            6 -> (target as InventoryViewActivity).onRefItemClicked(payload as Ref.ObjectRef<*>, v)
            7 -> InventoryViewActivity.onInventoryItemClicked(target as ResInventoryItem, payload as InventoryViewActivity, v)
            8 -> (target as OfferWallViewActivity).onImpressionClicked(payload as ResOfferWallImpression, v)
            9 -> RouletteListActivity.RouletteListAdapter.ItemViewHolder.onGameClicked(target as RouletteListActivity, payload as RouletteGameEntity, v)
            10 -> TermsListActivity.TermsListAdapter.ItemViewHolder.onTermsClicked(target as TermsListActivity, payload as TermsEntity, v)
            11 -> {
                target as BottomSheetDialog
                payload as RewardAdController

                // The sheet is closed before the reward-ad controller opens the subscription flow.
                target.dismiss()
                payload.openSubscription()
            }
            12 -> {
                target as ArticleDetailActivity
                payload as BottomSheetDialog
                // writerUid is read when the tap happens, not when the listener is built. The
                // sheet is dismissed only after openReport returns, so if openReport throws, the
                // sheet stays open.
                target.openReport(target.viewModel.writerUid)
                payload.dismiss()
            }
            13 -> {
                target as PremiumSubsActivity
                payload as PremiumTooltip

                val titleText = payload.titleText
                val mainText = payload.mainText
                val addText = payload.addText
                val imgUrl = payload.imgUrl
                val btnText = payload.btnText
                val btnPath = payload.btnPath
                // The navigate action is built on every tap but is attached only if the button
                // below stays visible.
                val navigateAction = NavigateAction(payload, target)

                // The sheet takes its context from the activity's binding root; a null binding
                // throws here before anything is shown.
                val dialog = BottomSheetDialog(target.binding!!.root.context, R.style.CheatBottomSheetDialogTheme)
                val binding: DialogTooltipPremiumSubsBinding = DialogTooltipPremiumSubsBinding.inflate(target.layoutInflater)
                // A null title, main text or additional text leaves whatever text the inflated
                // layout already holds.
                if (titleText == null){ //do nothing!
                } else {
                    binding.txtTitle.text = titleText
                }

                if (mainText == null){ //do nothing!
                } else {
                    binding.txtMain.text = mainText
                }

                if (addText == null){ //do nothing!
                } else {
                    binding.txtAdditional.text = addText
                }

                if (imgUrl != null){
                    // Glide.with(activity) ties the image request to the activity's lifecycle, so
                    // a load still running when the activity is destroyed is dropped.
                    Glide.with(target).load(imgUrl).into(binding.imgMain)
                }

                // Both the label and the path must be non-null and non-empty. For example, btnText
                // "Go" with btnPath "" hides the button.
                if (btnText?.isEmpty() == true || btnText == null || btnPath?.isEmpty() == true || btnPath == null) {
                    binding.btnSettings.visibility = View.GONE
                } else {
                    binding.btnSettings.text = btnText
                    binding.btnSettings.setOnClickListener(CallbackClickListener(dialog, navigateAction))
                }
                // The content is set before show, and a tap outside the sheet cancels it.
                dialog.setContentView(binding.root)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
            14 -> {     //fraudreg3fragment dialog
                target as FraudReg3Fragment
                payload as AlertDialog

                // The attachments are submitted before the dialog closes.
                target.viewModel.submitAttachments()
                payload.dismiss()
            }

            15 -> {
                target as SearchResultNoneActivity
                payload as PremiumAddMenu

                // A logged-out user gets only the login dialog. Otherwise the list screen receives
                // the current premium status, and the dialog info even when it is null.
                if (target.viewModel.isUserLoggedIn()) {
                    val intent = Intent(target.binding!!.root.context, AnsimListActivity::class.java)
                    intent.putExtra("isPremiumUser", target.viewModel.hasActiveStatus())
                    intent.putExtra("dialogInfo", payload.premiumDialogInfo)
                    target.startActivity(intent)
                } else {
                    target.showLoginRequiredDialog()
                }
            }

            16 -> {
                target as SearchTabsViewModel
                payload as String

                // The keyword is fixed when the listener is built, so every tap repeats the same
                // search.
                target.search(payload)
            }

            17 -> {
                // The header view holder supplies only the context the dialog is shown in; the
                // adapter supplies the view model whose history is cleared.
                target as SearchHistoryAdapter.HistoryHeaderViewHolder
                payload as SearchHistoryAdapter

                // This tap only opens a confirmation dialog. History is cleared only if its
                // right (delete) action runs.
                DialogHelper.showBottomImageDialog(
                    target.binding.root.context,
                    null,
                    null,
                    null,
                    R.string.dialog_main_delete_all,
                    null,
                    R.string.dialog_btn_cancel,
                    null,
                    R.string.btn_delete,
                    null,
                    EmptyAction,
                    { payload.viewModel.clearHistory() },
                    null
                )
            }
            else -> {
                // Deletion is asked for by history entry, not by position in the list.
                target as SearchHistory
                // Besides 18 and up, negative ids also land here, so a listener built with an
                // unlisted id and a non-SearchHistory target throws on tap.
                payload as SearchHistoryAdapter
                // The keyword is logged before the delete request goes to the view model.
                Timber.d("delete setOnClickListener keyword : ${target.keyword}")
                payload.viewModel.deleteHistory(target)
            }
        }
    }
}
