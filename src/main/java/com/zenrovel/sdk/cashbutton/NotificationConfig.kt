/*
 * Builds the content of a custom notification that shows cash, coin, ticket and cash-box figures,
 * and keeps cached copies of that data up to date. onCreate must run first. It registers a Flower
 * event listener and two LiveData observers, and it seeds the cached ResourceEntity and
 * CashBoxEntity. Flower actions are turned into view-model writes, while the observers store each
 * new entity and call IUpdateListener.onUpdate so the host can call getRemoteViews again.
 * getRemoteViews reads the cached entities, the inspecting flag and AppDataStore to pick the
 * texts, images and click targets. onDestroy removes the registrations.
 */
package com.zenrovel.sdk.cashbutton

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.getFillPointButtonIconBitmap
import com.zenrovel.sdk.cashbutton.core.extension.getFillPointInspectIconBitmap
import com.zenrovel.sdk.cashbutton.core.extension.getFillPointMarkIconBitmap
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventListener
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventObserver
import com.zenrovel.sdk.cashbutton.core.flow.parcel.FlowCashBoxEventCompletedParcel
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.viewmodel.CashBoxViewModel
import com.zenrovel.sdk.cashbutton.core.viewmodel.ResourcesViewModel
import com.zenrovel.sdk.cashbutton.launcher.entity.CashBoxEntity
import com.zenrovel.sdk.cashbutton.launcher.entity.ResourceEntity
import com.zenrovel.sdk.cashbutton.support.CommonExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.landing.LandingActivity

object NotificationConfig {

    private const val NAME: String = "NotificationConfig"

    /**
     * Called after either cached entity is replaced, so the implementer can rebuild the
     * notification through getRemoteViews.
     */
    interface IUpdateListener {
        fun onUpdate()
    }

    private var updateListener: IUpdateListener? = null

    /**
     * Snapshots read by getRemoteViews and the drawable helpers. They stay null until onCreate
     * seeds them or an observer fires, and the readers then fall back to 0 or "-".
     */
    private var resourceEntity: ResourceEntity? = null
    private var cashBoxEntity: CashBoxEntity? = null

    /**
     * Separate request codes keep the three landing PendingIntents distinct from one another, even
     * though each one also carries its own action.
     */
    private const val REQUEST_CODE_LANDING_BOX: Int = 10000
    private const val REQUEST_CODE_LANDING_TICKET: Int = 20000
    private const val REQUEST_CODE_LANDING_CASH: Int = 30000

    /**
     * Resolved lazily on first use, so the CashButtonSetting view models must exist before
     * onCreate or the event listener first touches them.
     */
    private val resourcesViewModel: ResourcesViewModel by lazy { CashButtonSetting.resourcesViewModel }
    private val boxViewModel: CashBoxViewModel by lazy { CashButtonSetting.cashBoxViewModel }

    /**
     * The entity is stored before the listener is notified, so a getRemoteViews call made from
     * onUpdate already sees the new value.
     */
    private val resourceObserver = Observer<ResourceEntity> { entity ->
        resourceEntity = entity
        updateListener?.onUpdate()
    }

    private val boxObserver = Observer<CashBoxEntity> { entity ->
        cashBoxEntity = entity
        updateListener?.onUpdate()
    }

    /**
     * FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent instead of keeping stale
     * data, and FLAG_IMMUTABLE stops the receiver from altering it.
     */
    private val pendingIntentUpdateFlag: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /**
     * Converts Flower actions into view-model writes. It never touches the cached entities
     * directly; those change only through the observers.
     */
    private val eventListener = object : FlowerEventListener {
        override fun onAction(action: FlowerAction, extras: Bundle) {
            LogTracer.i { "$NAME@FlowerEventListener::FlowAction { actionName: '${action.name}' }" }
            when (action) {
                FlowerAction.ACTION_NAME_COIN_UPDATE,
                FlowerAction.ACTION_NAME_CASH_UPDATE,
                FlowerAction.ACTION_NAME_RV_TICKET_CONDITION,
                FlowerAction.ACTION_NAME_TICKET_CONDITION -> {
                    // Any of the four balance or ticket actions rebuilds the whole ResourceEntity.
                    // For the coin text, inspecting comes first and shows a fixed label, an
                    // unverified login comes next and shows "-", and otherwise the balance is
                    // locale-formatted. The ticket count adds both receivable counts, for example
                    // 2 + 1 = 3.
                    resourcesViewModel.resources = ResourceEntity(
                        coin = if (CashButtonSetting.inspecting) "점검중" else if (CashButtonSetting.loginVerified.not()) "-" else with(CommonExtension) { AppDataStore.Coin.balance.toLocale },
                        cash = AppDataStore.Cash.balance,
                        ticket = AppDataStore.TicketCondition.receivableCount + AppDataStore.RvTicketCondition.receivableCount
                    )
                }

                FlowerAction.ACTION_NAME_CASH_BOX_AVAILABLE -> {
                    // If the parcel is missing, the box is left unchanged. Otherwise the count is
                    // derived from availability alone: available gives 1 and unavailable gives 0.
                    extras.extraParcel<FlowCashBoxEventCompletedParcel>("parcel:flow-box-event-completed-parcel")?.let { boxEntity ->
                        boxViewModel.box = CashBoxEntity(isAvailable = boxEntity.isAvailable, boxCount = if (boxEntity.isAvailable) 1 else 0)
                    }
                }
                else -> {}
            }
        }
    }

    @JvmStatic
    fun onCreate(listener: IUpdateListener) {
        LogTracer.i { "NotificationConfig -> onCreate }" }
        // The listener is set before any observer is registered, so the first callback already has
        // somewhere to go.
        updateListener = listener
        FlowerEventObserver.addForeverObserver(NAME, eventListener)
        // The entities are seeded from the current LiveData values so that a getRemoteViews call
        // made before any change still has data to show.
        resourceEntity = resourcesViewModel.resourcesLiveData.value
        cashBoxEntity = boxViewModel.boxLiveData.value

        // observeForever is not tied to a lifecycle, so these observers stay active until
        // onDestroy removes them.
        resourcesViewModel.resourcesLiveData.observeForever(resourceObserver)
        boxViewModel.boxLiveData.observeForever(boxObserver)
    }

    @JvmStatic
    fun onDestroy() {
        LogTracer.i { "NotificationConfig -> onDestroy }" }
        // Any failure while unregistering is logged and swallowed, so onDestroy does not throw.
        try {
            FlowerEventObserver.clearForeverObserver(NAME)
            resourcesViewModel.resourcesLiveData.removeObserver(resourceObserver)
            boxViewModel.boxLiveData.removeObserver(boxObserver)
        } catch (e: Throwable) {
            LogTracer.e { "\$$NAME -> unRegisterEventObserver::exception # $e #" }
        }
    }

    @JvmStatic
    fun getRemoteViews(context: Context?): RemoteViews {
        LogTracer.i { "NotificationConfig -> getRemoteViews }" }

        // The initialization and login checks only write to the log; the views are built either
        // way.
        val isInitialized = CashButtonSetting.cashButtonStatus
        LogTracer.i { "NotificationConfig -> getRemoteViews { isInitialized: $isInitialized }" }

        if (isInitialized.not()) {
            LogTracer.i { "NotificationConfig -> getRemoteViews -> { Check CashButton Initialized! } " }
        }

        if (AppConstants.Account.isLogin.not()) {
            LogTracer.i { "NotificationConfig -> getRemoteViews -> { Check CashButton Login! } " }
        }

        val remoteViews = RemoteViews(context?.packageName, R.layout.avtcb_ly_component_notification_service)
        // With a null context, the layout is returned without any texts, images or click handlers
        // set.
        if (context != null) {
            remoteViews.setTextViewText(
                R.id.notify_name,
                PrefRepository.AppInfo.name + makeNotifyContentText(context = context)
            )
            remoteViews.setTextViewText(
                R.id.notify_cash_balance,
                with(CommonExtension) {
                    context.getString(
                        R.string.zenrovel_string_notify_view_balance, "캐시버튼", (resourceEntity?.cash ?: 0).toString()
                    ).toHtml
                }
            )
            remoteViews.setTextViewText(
                R.id.notify_cash_box_quantity,
                "${cashBoxEntity?.boxCount ?: 0}",
            )
            remoteViews.setTextViewText(
                R.id.notify_ticket_quantity,
                "${resourceEntity?.ticket ?: 0}",
            )
            remoteViews.setTextViewText(
                R.id.notify_coin_balance,
                "${resourceEntity?.coin ?: "-"}",
            )
            remoteViews.setImageViewResource(R.id.notify_icon, CashButtonSetting.appNotificationIconResID)
            // Every image helper checks inspecting first, so inspection mode forces the off
            // artwork regardless of the balances.
            remoteViews.setImageViewResource(R.id.notify_cash_box_image, makeNotifyCashBoxDrawable())
            remoteViews.setImageViewResource(R.id.notify_ticket_image, makeNotifyTicketDrawable())
            remoteViews.setImageViewResource(R.id.notify_icon_background_image, makeNotifyCoinBackgroundDrawable())
            remoteViews.setImageViewResource(R.id.notify_icon_hole_image, makeNotifyCoinHoleDrawable())
            remoteViews.setImageViewResource(R.id.notify_coin_image_cover_frame, makeNotifyCoinCoverFrameDrawable())
            remoteViews.setImageViewBitmap(R.id.notify_coin_image, makeNotifyCoinBitmap(context = context))
            remoteViews.setImageViewBitmap(
                R.id.notify_cash_unit_image,
                context.getFillPointMarkIconBitmap(R.color.avt_theme_0091EA, R.color.avt_theme_FFFFFF, 0.8f
                )
            )

            // The same activity flags are shared by all three landing intents; only the action
            // tells LandingActivity which screen to open.
            val flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            val cashBoxIntent = Intent(context, LandingActivity::class.java).apply {
                this.flags = flags
                action = LandingHelper.Broadcaster.LANDING_LAUNCHED_CASH_BOX
            }
            // The cash-box container gets a click handler only while the box is available. Each
            // call builds a fresh RemoteViews, so an unavailable box leaves that container without
            // one.
            if (cashBoxEntity?.isAvailable == true) {
                remoteViews.setOnClickPendingIntent(
                    R.id.notify_ly_cash_box_container,
                    PendingIntent.getActivity(context, REQUEST_CODE_LANDING_BOX, cashBoxIntent, pendingIntentUpdateFlag)
                )
            }

            val ticketIntent = Intent(context, LandingActivity::class.java).apply {
                this.flags = flags
                action = LandingHelper.Broadcaster.LANDING_LAUNCHED_CASH_ROULETTE
            }
            // The ticket and cash-button containers are always clickable, whatever their counts.
            remoteViews.setOnClickPendingIntent(
                R.id.notify_ly_cash_ticket_container,
                PendingIntent.getActivity(context, REQUEST_CODE_LANDING_TICKET, ticketIntent, pendingIntentUpdateFlag)
            )

            val buttonIntent = Intent(context, LandingActivity::class.java).apply {
                this.flags = flags
                action = LandingHelper.Broadcaster.LANDING_LAUNCHED_CASH_BUTTON
            }
            remoteViews.setOnClickPendingIntent(
                R.id.notify_ly_cash_button_container,
                PendingIntent.getActivity(context, REQUEST_CODE_LANDING_CASH, buttonIntent, pendingIntentUpdateFlag)
            )
        } else {
            LogTracer.i { "NotificationConfig -> getRemoteViews -> context is null }" }
        }
        return remoteViews
    }

    private fun makeNotifyContentText(context: Context): String {
        // Returns the inspection notice while inspecting and an empty suffix otherwise.
        return if (CashButtonSetting.inspecting) {
            context.getString(R.string.zenrovel_string_notify_view_inspect_text)
        } else {
            ""
        }
    }

    @DrawableRes
    private fun makeNotifyCashBoxDrawable(): Int {
        // A box that is available but being inspected still shows the off button.
        return when {
            CashButtonSetting.inspecting -> R.drawable.avtcb_vd_cash_box_button_off
            cashBoxEntity?.isAvailable == true -> R.drawable.avtcb_vd_cash_box_button
            else -> R.drawable.avtcb_vd_cash_box_button_off
        }
    }

    @DrawableRes
    private fun makeNotifyTicketDrawable(): Int {
        return when {
            CashButtonSetting.inspecting -> R.drawable.avtcb_vd_notify_ticket_off
            (resourceEntity?.ticket ?: 0) > 0 -> R.drawable.avtcb_vd_notify_ticket_on
            else -> R.drawable.avtcb_vd_notify_ticket_off
        }
    }

    @DrawableRes
    private fun makeNotifyCoinBackgroundDrawable(): Int {
        return when {
            CashButtonSetting.inspecting -> R.drawable.avtcb_vd_notify_coin_off_background
            // The coin helpers read AppDataStore.Coin.balance at render time, not
            // resourceEntity.coin, because that text may be a label or "-".
            AppDataStore.Coin.balance > 0 -> R.drawable.avtcb_vd_notify_coin_on_background
            else -> R.drawable.avtcb_vd_notify_coin_off_background
        }
    }

    @DrawableRes
    private fun makeNotifyCoinHoleDrawable(): Int {
        return when {
            CashButtonSetting.inspecting -> R.drawable.avtcb_vd_notify_coin_off_hole
            AppDataStore.Coin.balance > 0 -> R.drawable.avtcb_vd_notify_coin_on_hole
            else -> R.drawable.avtcb_vd_notify_coin_off_hole
        }
    }

    @DrawableRes
    private fun makeNotifyCoinCoverFrameDrawable(): Int {
        return when {
            CashButtonSetting.inspecting -> R.drawable.avtcb_vd_notify_coin_off_cover_frame
            AppDataStore.Coin.balance > 0 -> R.drawable.avtcb_vd_notify_coin_on_cover_frame
            else -> R.drawable.avtcb_vd_notify_coin_off_cover_frame
        }
    }

    /**
     * Inspection and a zero balance both produce the inspect icon in the same grey colors. Only a
     * positive balance produces the button icon.
     */
    private fun makeNotifyCoinBitmap(context: Context): Bitmap {
        return when {
            CashButtonSetting.inspecting -> context.getFillPointInspectIconBitmap(R.color.avt_theme_F8F8F8,
                R.color.avt_theme_99A6B6
            )
            AppDataStore.Coin.balance > 0 -> context.getFillPointButtonIconBitmap(R.color.avt_theme_FFFFFF,
                R.color.avt_theme_0091EA
            )
            else -> context.getFillPointInspectIconBitmap(R.color.avt_theme_F8F8F8,
                R.color.avt_theme_99A6B6
            )
        }
    }

    @JvmStatic
    @Suppress("UNUSED")
    fun setTopIcon(@DrawableRes iconResId: Int) {
        // Sets the icon id that getRemoteViews applies to notify_icon the next time it builds the
        // views.
        CashButtonSetting.appNotificationIconResID = iconResId
    }

}
