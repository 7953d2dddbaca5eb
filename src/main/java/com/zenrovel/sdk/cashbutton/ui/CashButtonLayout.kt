/*
 * Hosts the cash button over an activity and drives it. The companion's init records the placement
 * options, answers with a null layout at once when the button status is off, and otherwise runs
 * LoginVerifyAction, whose success places the layout in an overlay before the caller's callback
 * fires. clickState holds the dashboard state and reports every change to the callback. Coin text
 * comes from AppDataStore.Coin and goes either to the built-in label or to a partner view through
 * coinUpdate. While attached to a window, the layout handles landing actions for its activity.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.CashButtonBehavior
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.ICashButtonBackPressedListener
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.ICashButtonViewStateListener
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.AttendanceMissionHelper
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.common.PopupDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventListener
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventObserver
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.CbLayoutCashButtonBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

/**
 * The cash button over the host activity. init signs the user in (LoginVerifyAction / FlowLogin),
 * then builds the layout and places it in an OverlayCashButtonLayout. A tap collects the waiting
 * coins and opens the dashboard; the label shows the coins.
 */
@SuppressLint("ViewConstructor")
class CashButtonLayout internal constructor(
    val activity: Activity,
    val withInVisibleStart: Boolean = false,
    private val callback: ICashButtonCallback? = null,
) : BaseFrameLayout<CbLayoutCashButtonBinding>(activity) {

    enum class State { HIDDEN, EXPANDED, COLLAPSED }

    object Actions {
        @JvmStatic
        fun refreshState(layout: CashButtonLayout) {
            // This goes through the clickState setter, so the callback hears HIDDEN even when the
            // state was already HIDDEN.
            layout.clickState = State.HIDDEN
        }
    }

    companion object {
        private const val SourceName = "CashButtonLayout"

        fun init(
            activity: Activity,
            callback: ICashButtonCallback,
            useOverlay: Boolean = true,
            floating: Boolean = false,
            startPositionX: Float = -1f,
            startPositionY: Float = -1f,
        ) {
            LogTracer.i(SourceName) { "init { useOverlay: $useOverlay, floating: $floating }" }
            CashButtonBehavior.Options.setCashButtonOptions(useOverlay, startPositionX, startPositionY)
            // When cashButtonStatus is off, the callback gets onSuccess(null) and no login or
            // layout happens, so callers must handle a null layout.
            if (!CashButtonSetting.cashButtonStatus) {
                callback.onSuccess(null)
                return
            }
            LoginVerifyAction(activity, object : ICashButtonCallback {
                override fun onDashBoardStateChange(state: State) = callback.onDashBoardStateChange(state)

                override fun onSuccess(layout: CashButtonLayout?) {
                    // The layout is placed on screen only when useOverlay is set; otherwise it is
                    // handed over without being placed.
                    if (layout != null && useOverlay) layout.setCashButtonShow(object : ICashButtonViewStateListener {
                        override fun onStateChanged(state: State) = callback.onDashBoardStateChange(state)
                    })
                    callback.onSuccess(layout)
                }
            }, withInVisibleStart = false).invoke()
        }

        @JvmStatic
        fun updateView(layout: CashButtonLayout) = layout.refreshCoin()

        @JvmStatic
        fun resetView(layout: CashButtonLayout) {
            // The background action layer is hidden before the state changes, so the callback sees
            // HIDDEN after the layer is already gone.
            layout.binding?.avtCpBaseViewBackgroundActionLayer?.visibility = GONE
            layout.clickState = State.HIDDEN
        }

        @JvmStatic
        fun onCashButtonClick(layout: CashButtonLayout, view: View?) = layout.showDashBoard()

        @JvmStatic
        fun onCashButtonSubClick(layout: CashButtonLayout, view: View?) = layout.refreshCoin()
    }

    var clickState: State = State.HIDDEN
        /**
         * Outside the module the state is read-only, and every assignment, even one that leaves
         * the value unchanged, reaches onDashBoardStateChange.
         */
        internal set(value) {
            field = value
            callback?.onDashBoardStateChange(value)
        }

    /**
     * Set by setCustomCashButton; while it is null, sendCustomButtonEvent does nothing.
     */
    private var coinUpdate: ((String) -> Unit)? = null

    /**
     * Built on first use and then kept; if binding is null at that moment, the lazy value stays
     * null for the layout's whole life.
     */
    internal val coinFlyAnimator: CoinFlyAnimator? by lazy {
        binding?.let { CoinFlyAnimator(activity, it.cbCashButtonCoin, it.cbCashButtonFlyCoin) }
    }

    /** While the button is on screen, a landing (a popup's, a notification's) opens its screen over the host activity. */
    private val eventListener = object : FlowerEventListener {
        override fun onAction(action: FlowerAction, extras: Bundle) {
            LogTracer.i(message = FlowActionLog(action))
            // Only ACTION_NAME_LANDING triggers anything; a missing detail becomes an empty
            // string, and the landing type is read from the extras as given.
            if (action == FlowerAction.ACTION_NAME_LANDING) LandingHelper.executeLanding(activity,
                AppLandingType.from(extras.getString(FlowerBroadcast.EXTRA_LANDING_TYPE)), extras.getString(FlowerBroadcast.EXTRA_LANDING_DETAIL) ?: "")
        }
    }

    init {
        setOnClickListener(CashButtonLayoutClickListener(this, 0))
        // INVISIBLE, not GONE, so the hidden button still keeps its size in the layout.
        if (withInVisibleStart) visibility = INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and clearing on detach ties landing handling to the time the
        // button is in a window.
        FlowerEventObserver.addObserveActivity(activity, eventListener)
    }

    override fun onDetachedFromWindow() {
        FlowerEventObserver.clearObserveActivity(activity)
        super.onDetachedFromWindow()
    }

    /** Puts the button over the activity; needAction tells whether the attendance mission is due. */
    internal fun setCashButtonShow(listener: ICashButtonViewStateListener) {
        // AttendanceMissionHelper.hasPopup is read at this moment and passed to the overlay
        // callback as needAction.
        InitializeOverlayCallback(OverlayCashButtonLayout(activity, this), this, listener)
            .invoke(AttendanceMissionHelper.hasPopup)
    }

    internal fun postCashButtonViewState(listener: ICashButtonViewStateListener) = listener.onStateChanged(clickState)

    internal fun actionCashButtonTask() = AttendanceMissionHelper.action(activity) { refreshCoin() }

    /** Uses the partner's own view as the button; coin changes go to onCoinUpdate. */
    fun setCustomCashButton(view: View?, onCoinUpdate: (String) -> Unit) {
        coinUpdate = onCoinUpdate
        // The built-in coin label is hidden only when a partner view is given; a null view keeps
        // the label but still wires up onCoinUpdate.
        if (view != null) binding?.cbCashButtonCoin?.visibility = GONE
        refreshCoin()
    }

    fun refreshCoin() {
        // The label and the partner view update only after synchronization delivers a coin; the
        // partner gets its value from AppDataStore.Coin.balance rather than from the callback's
        // coin.
        AppDataStore.Coin.synchronization { coin ->
            binding?.cbCashButtonCoin?.text = coin.toString()
            sendCustomButtonEvent()
        }
    }

    internal fun sendCustomButtonEvent() {
        coinUpdate?.invoke(AppDataStore.Coin.balance.toString())
    }

    /** Collects the waiting coins; callback gets the new balance, or -1 when it failed. */
    internal fun actionCashAcquire(callback: (Int) -> Unit) {
        AppDataStore.Coin.requestSaveCoin(activity, AcquireCashAnimationHandler(this, callback))
    }

    internal fun showDashBoardBubbleTips() {
        LogTracer.i(SourceName) { "showDashBoardBubbleTips" }
    }

    internal fun deviceInfoAgreementToast(callback: () -> Unit) = callback()

    internal fun showPriorityPopups(callback: () -> Unit) = PopupDialogHelper.requestPopups(activity, callback)

    /** Signs in when needed, collects the coins and opens the dashboard. */
    fun showDashBoard() {
        // If access is denied, nothing happens; if it is permitted, the expand handler runs before
        // the dashboard activity starts.
        CashButtonBehavior.Access.requestPermitAccess(activity) { permitted ->
            if (!permitted) return@requestPermitAccess
            ExpandActionHandler(this).invoke(false)
            AvtDashBoardMainActivity.start(activity)
        }
    }

    /** Closes an open dashboard state first; otherwise the host handles the back press. */
    fun onBackPressed(listener: ICashButtonBackPressedListener) {
        // EXPANDED resets the view and sends the listener false; HIDDEN or COLLAPSED leave the
        // view alone and send true.
        val isDashBoard = clickState != State.EXPANDED
        if (!isDashBoard) resetView(this)
        listener.onBackPressed(isDashBoard)
    }
}
