/*
 * Builds and refreshes a horizontal row of dashboard item views that share the width equally, and
 * forwards item taps to callbackDashboard. The first loadDashboard call clears the row and
 * requests items. With cash use allowed, it adds the server list, or four default placeholders on
 * failure. Otherwise it adds four fixed CashMoreDashboardItemView items. The offer-wall slot
 * starts as a default item worth 100 and is later filled with a random stored offer wall. Later
 * loadDashboard calls only report loaded and rebind, until onDestroy clears isInitialized so the
 * next load rebuilds the row.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResDashboard
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.DashboardItemEntity
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentDashboardBinding
import com.zenrovel.sdk.cashbutton.support.AnimationEventCallback
import com.zenrovel.sdk.cashbutton.support.AnimationExtension.fadeOut
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class DashboardView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Set to true in loadDashboard right after the asynchronous request starts, so the posted
     * block in addDashboardItems sees it as true and fires onLoaded; onDestroy resets it.
     */
    private var isInitialized = false

    /**
     * The offer-wall slot in the regular row; moreOfferWallItemView is its counterpart in the
     * cash-disabled row, and showOfferWallItem updates whichever of the two is non-null.
     */
    private var offerWallItemView: DashboardItemView? = null
    private var moreOfferWallItemView: CashMoreDashboardItemView? = null
    /**
     * The server list from the last successful load, kept so refreshViewBind can find each shown
     * item's partner entity.
     */
    private var dashboardItems: List<DashboardItemEntity>? = null

    private val binding = AvtcbLyComponentDashboardBinding.inflate(LayoutInflater.from(context), this, true)
    var callbackDashboard: IDashboardCallback? = null

    /**
     * Shared by every created item view; a selection is dropped while callbackDashboard is null.
     */
    private val callbackItemSelected = object : IDashboardItemCallback {
        override fun onSelected(itemType: DashboardItemType, itemCode: String) {
            callbackDashboard?.onSelected(itemType, itemCode)
        }
    }

    /**
     * Width 0 with weight 1 gives every item an equal share of the row. Callers that pass only a
     * type get cash -1 and empty id and image.
     */
    private fun getDashItemView(
        itemType: DashboardItemType,
        cash: Int = -1,
        id: String = "",
        imageUrl: String = "",
    ): DashboardItemView {
        return DashboardItemView(context).apply {
            setUI(
                itemType = itemType,
                cash = cash,
                id = id,
                imageUrl = imageUrl
            )
            setCallbackItemSelected(callbackItemSelected)
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        }
    }

    private fun getDashItemView(dashboardItem: DashboardItemEntity): DashboardItemView {
        return getDashItemView(
            itemType = dashboardItem.itemType,
            cash = dashboardItem.cash,
            id = dashboardItem.id,
            imageUrl = dashboardItem.imageUrl
        )
    }

    /**
     * Same construction as getDashItemView, but builds the cash-disabled variant of the item view.
     */
    private fun getMoreDashItemView(
        itemType: DashboardItemType,
        cash: Int = -1,
        id: String = "",
        imageUrl: String = "",
    ): CashMoreDashboardItemView {
        return CashMoreDashboardItemView(context).apply {
            setUI(
                itemType = itemType,
                cash = cash,
                id = id,
                imageUrl = imageUrl
            )
            setCallbackItemSelected(callbackItemSelected)
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        }
    }

    /**
     * The callback runs only after the fade-out ends and the bar is GONE. If the bar is not
     * VISIBLE when this is called, the callback never runs, so the items it would add are never
     * added.
     */
    private fun progressDismiss(callback: () -> Unit) {
        if (binding.dashboardProgressbar.visibility == View.VISIBLE) {
            binding.dashboardProgressbar.fadeOut(
                callback = object : AnimationEventCallback() {
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.dashboardProgressbar.visibility = View.GONE
                        callback()
                    }
                }
            )
        }
    }

    /**
     * Only with invites enabled: each PICK view is given the last PURCHASE entity, and vice versa,
     * and BANKING and NAVERPAY are swapped the same way. A view with no partner, or a null saved
     * list, is skipped by the continue inside the elvis. Any other type is left as it is. A new
     * random offer wall is then shown.
     */
    private fun refreshViewBind() {
        if (AppConstants.Setting.App.invite.useInvite) {
            binding.dashboardContent.apply {
                for (index in 0 until childCount) {
                    val dashboardItemView = getChildAt(index) as? DashboardItemView ?: continue
                    when (dashboardItemView.itemType) {
                        DashboardItemType.PICK -> {
                            dashboardItemView.setUI(dashboardItems?.lastOrNull { it.itemType == DashboardItemType.PURCHASE } ?: continue)
                        }

                        DashboardItemType.PURCHASE -> {
                            dashboardItemView.setUI(dashboardItems?.lastOrNull { it.itemType == DashboardItemType.PICK } ?: continue)
                        }

                        DashboardItemType.BANKING -> {
                            dashboardItemView.setUI(dashboardItems?.lastOrNull { it.itemType == DashboardItemType.NAVERPAY } ?: continue)
                        }

                        DashboardItemType.NAVERPAY -> {
                            dashboardItemView.setUI(dashboardItems?.lastOrNull { it.itemType == DashboardItemType.BANKING } ?: continue)
                        }

                        else -> {
                            continue
                        }
                    }
                }
            }
            showOfferWallItem()
        }
    }

    private fun requestDashboard() {
        // Shown first so that progressDismiss, which acts only on a visible bar, fades it out and
        // then adds the items.
        binding.dashboardProgressbar.toVisible(true)
        if (CashButtonSetting.allowCashUse) {
            ApiApp.getDashboard(callback = object : IEnvelopeCallback<ResDashboard> {
                override fun onFailure(failure: EnvelopeFailure) {
                    // Failure passes no list, so addDashboardItems falls back to the four default
                    // placeholders.
                    progressDismiss {
                        addDashboardItems()
                    }
                }

                override fun onSuccess(success: ResDashboard) {
                    progressDismiss {
                        addDashboardItems(success.dashboardItems)
                    }
                }
            })
        } else {
            // Without cash use, no request is made and this fixed list of four types is shown as
            // CashMoreDashboardItemView items.
            val items = arrayListOf(
                DashboardItemEntity(itemType = DashboardItemType.OFFERWALL),
                DashboardItemEntity(itemType = DashboardItemType.FEED),
                DashboardItemEntity(itemType = DashboardItemType.EXCHANGE),
                DashboardItemEntity(itemType = DashboardItemType.MENU_MORE),
            )

            progressDismiss {
                addNewDashboardItems(items)
            }
        }
    }

    /**
     * The Boolean returned by the synchronization becomes fromRequestOfferWall. It decides whether
     * an empty store starts another synchronization or just resets the slot to the default 100.
     */
    private fun requestDashboardOfferWall() {
        AppDataStore.DashBoard.synchronization {
            showOfferWallItem(it)
        }
    }

    private fun showOfferWallItem(fromRequestOfferWall: Boolean = true) {
        // Created here when the slot is missing, for example on onResume before any load, but it
        // is not added to the row by this method.
        if (offerWallItemView == null) {
            offerWallItemView = getDashItemView(itemType = DashboardItemType.DEFAULT_OFFERWALL, cash = 100)
        }
        ResDashboardOfferWall().apply {
            with(PrefRepository.DashBoard) {
                parser(offerWalls)
                // With no stored offer walls, the stored list is reset and the method returns
                // before touching moreOfferWallItemView.
                if (dashboardOfferWallItems.size == 0) {
                    this.resetOfferwalls()
                    if (fromRequestOfferWall) {
                        requestDashboardOfferWall()
                    } else {
                        offerWallItemView?.setUI(itemType = DashboardItemType.DEFAULT_OFFERWALL, cash = 100)
                    }
                    return
                }
                // Math.random() is below 1, so the index runs from 0 to size minus 1; with 3
                // items, 0.9 gives 2.7, which truncates to 2.
                val index = (Math.random() * dashboardOfferWallItems.size).toInt()
                val dashboardOfferWallItem = dashboardOfferWallItems[index]
                LogTracer.i(message = { "$NAME -> showOfferWallItem -> size = ${dashboardOfferWallItems.size} $index ${dashboardOfferWallItem.title} checkAdvertiseID" })
                offerWallItemView?.setUI(
                    itemType = DashboardItemType.OFFERWALL,
                    cash = dashboardOfferWallItem.amount,
                    id = dashboardOfferWallItem.itemID,
                    imageUrl = dashboardOfferWallItem.imageUrl
                )
                // Both slots show the same randomly picked offer wall.
                moreOfferWallItemView?.setUI(
                    itemType = DashboardItemType.OFFERWALL,
                    cash = dashboardOfferWallItem.amount,
                    id = dashboardOfferWallItem.itemID,
                    imageUrl = dashboardOfferWallItem.imageUrl
                )
            }
        }
    }

    /**
     * Without a list, four default placeholders are added. Otherwise the list is saved and one
     * view is added per entity, with these exceptions. Only the first BANKING or NAVERPAY entity
     * is added. Only the first PICK or PURCHASE entity is added, and only when invites are on. For
     * example, with invites on, [PICK, PURCHASE, BANKING, NAVERPAY] becomes PICK, BANKING and a
     * friend-invite item.
     */
    internal fun addDashboardItems(dashboardItems: List<DashboardItemEntity>? = null) {
        if (dashboardItems.isNullOrEmpty()) {
            // 기본값 삽입
            for (index in 0 until 4) {
                binding.dashboardContent.addView(
                    getDashItemView(
                        itemType = when (index) {
                            0 -> DashboardItemType.DEFAULT_CASH
                            1 -> DashboardItemType.DEFAULT_NEWS_PICK
                            2 -> DashboardItemType.DEFAULT_OFFERWALL
                            3 -> DashboardItemType.DEFAULT_INVENTORY
                            else -> DashboardItemType.DEFAULT_OFFERWALL
                        }
                    )
                )
            }
        } else {
            this.dashboardItems = dashboardItems
            var isAddedPpibbuPurchase = false
            var isAddedNaverPay = false
            for (dashboardItem in dashboardItems) {
                val itemView = when (dashboardItem.itemType) {
                    DashboardItemType.BANKING, DashboardItemType.NAVERPAY -> {
                        if (isAddedNaverPay) {
                            continue
                        }
                        isAddedNaverPay = true
                        getDashItemView(dashboardItem = dashboardItem)
                    }

                    DashboardItemType.PICK, DashboardItemType.PURCHASE -> {
                        // The flag is set only further down, under the invite setting, so without
                        // invites both PICK and PURCHASE are added.
                        if (isAddedPpibbuPurchase) {
                            continue
                        }
                        getDashItemView(dashboardItem = dashboardItem)
                    }

                    DashboardItemType.OFFERWALL -> {
                        // The offer-wall entity's own cash, id and image are not used; a default
                        // slot worth 100 is shown until synchronization fills it.
                        getDashItemView(itemType = DashboardItemType.DEFAULT_OFFERWALL, cash = 100).apply {
                            offerWallItemView = this
                            requestDashboardOfferWall()
                        }
                    }

                    else -> {
                        getDashItemView(dashboardItem = dashboardItem)
                    }
                }
                binding.dashboardContent.addView(itemView)
                if (AppConstants.Setting.App.invite.useInvite) {
                    if (dashboardItem.itemType == DashboardItemType.PICK || dashboardItem.itemType == DashboardItemType.PURCHASE) {
                        isAddedPpibbuPurchase = true
                    }
                }
            }
            if (AppConstants.Setting.App.invite.useInvite) {
                // The invite item, worth 500, is always appended last, after the server items.
                getDashItemView(itemType = DashboardItemType.DEFAULT_FRIEND_INVITE, cash = 500).also {
                    binding.dashboardContent.addView(it)
                }
            }
        }
        // Posted so the balance update and onLoaded run after the new child views have been added
        // to the row.
        post {
            updateBalance() // 캐시 금액 업데이트
            if (this.isInitialized) {
                callbackDashboard?.onLoaded()
            }
        }
    }

    private fun addNewDashboardItems(dashboardItems: List<DashboardItemEntity>?) {
        // Only a null list is rejected; an empty list adds nothing.
        if (dashboardItems == null) {
            LogTracer.e(message = { "$NAME -> dashboardItems is null!" })
            return
        }
        dashboardItems.forEach {
            val moreDashboardItemView = getMoreDashItemView(it.itemType, it.cash, it.id, it.imageUrl)
            // The offer-wall view is remembered before synchronization is requested, so
            // showOfferWallItem can update it.
            if (it.itemType == DashboardItemType.OFFERWALL) {
                moreOfferWallItemView = moreDashboardItemView
                requestDashboardOfferWall()
            }
            binding.dashboardContent.addView(moreDashboardItemView)
        }
    }

    fun loadDashboard() {
        if (this.isInitialized) {
            callbackDashboard?.onLoaded()
            refreshViewBind()
        } else {
            // Cleared before the request, so a rebuild after onDestroy does not duplicate items.
            binding.dashboardContent.removeAllViews()
            requestDashboard()
            this.isInitialized = true
        }
    }

    fun onDestroy() {
        // Views are destroyed right away, while their removal from the row is posted. Children
        // that are not DashboardItemView are not destroyed.
        for (index in 0 until binding.dashboardContent.childCount) {
            (binding.dashboardContent.getChildAt(index) as? DashboardItemView)?.destroy()
        }
        post {
            binding.dashboardContent.removeAllViews()
        }
        this.isInitialized = false
    }

    fun onResume() {
        // Each resume picks a new random stored offer wall for the slot.
        showOfferWallItem()
    }

    fun updateBalance() {
        // Only children that are DashboardItemView have their balance updated.
        for (index in 0 until binding.dashboardContent.childCount) {
            (binding.dashboardContent.getChildAt(index) as? DashboardItemView)?.updateBalance()
        }
    }

    companion object {
        /**
         * Prefix for this class's log messages.
         */
        internal const val NAME: String = "Dashboard#View"
    }
}
