/*
 * Shows a draggable cash button over an Activity, with a drop zone that hides it and bubble
 * tooltips beside it. Construction builds a FloatingViewHolder whose drag, drop and click
 * callbacks drive the drop-zone UI, the close flag and the per-Activity saved position.
 * Construction then starts data syncs and registers a listener for coin and lifecycle events. It
 * calls initialize, which posts creation of a one-second retry timer and then the first
 * showWithBubbleTips. Every show attempt is gated by isShowCondition. While the button is not
 * shown, the timer keeps retrying a show until the holder's show callback stops it.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.AttendanceMissionHelper
import com.zenrovel.sdk.cashbutton.core.common.floating.FloatingViewHolder
import com.zenrovel.sdk.cashbutton.core.common.floating.IFloatingViewCallback
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventListener
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventObserver
import com.zenrovel.sdk.cashbutton.core.flow.parcel.FlowActivityLifecycleParcel
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.core.widget.tooltip.CashButtonOverlayBubbleTips
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentFloatingButtonBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.joda.time.DateTime

/**
 * The context must be an Activity, because `activity` is assigned only in that case and init reads
 * it unconditionally; any other context makes that read throw
 * UninitializedPropertyAccessException.
 */
internal class FloatingButtonLayout constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentFloatingButtonBinding>(context, attributeSet) {

    private lateinit var activity: Activity
    /**
     * Becomes true only inside the runnable that initialize posts. Until then, drag positions are
     * not persisted and initialize does not short-circuit.
     */
    var isInitialized: Boolean = false

    /**
     * Stays null until initialize's posted runnable runs, so startTimer and stopTimer do nothing
     * before that.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set true while the button is held over the drop zone, which blocks every later show through
     * isShowCondition. It is cleared by a drag move or drop exit, by hide with the default
     * closeCashButton = false, or by show(daySkip = true).
     */
    private var isCloseCashButton: Boolean = false
    fun isCloseCashButton(): Boolean = isCloseCashButton
    fun setCloseCashButton(closeCashButton: Boolean) {
        isCloseCashButton = closeCashButton
    }

    /**
     * Decides whether the first-run tip is dismissed automatically after BubbleTip.closeInterval.
     */
    private var isOverlayBubbleTipsAutoClose: Boolean = false
    private var onButtonClickListener: OnClickListener? = null

    /**
     * Starts as STATE_HIDDEN, which is the value isShowCondition requires.
     */
    private var bottomBehaviorState = BottomSheetBehavior.STATE_HIDDEN
    /**
     * One dimension is used for both width and height, so the holder always gets a square size.
     */
    private val buttonSize: PointF = PointF(
        context.resources.getDimension(R.dimen.avt_cp_dimen_cash_button_size),
        context.resources.getDimension(R.dimen.avt_cp_dimen_cash_button_size)
    )
    /**
     * Evaluated once at construction; -1 means there is no tip to show. The first-run tip wins
     * over the overlay tip, and the overlay tip counts only when overlay buttons are enabled. For
     * example, if showCashButtonTips is false, showCashButtonOverlayTips is true and
     * useOverlayButton is false, the result is -1.
     */
    private val overlayTooltipMessageResID: Int =
        when {
            PrefRepository.Tips.showCashButtonTips -> {
                R.string.zenrovel_string_balloon_text
            }
            PrefRepository.Tips.showCashButtonOverlayTips && AppConstants.Setting.FloatingButton.useOverlayButton -> {
                R.string.zenrovel_string_balloon_cashbutton_overlay_tips
            }
            else -> {
                -1
            }
        }
    /**
     * Created only when both the button view and the drop-zone view exist in the binding. If it is
     * null, isShow returns false and show, hide and alpha changes do nothing.
     */
    internal var floatingViewHolder: FloatingViewHolder? = null

    /**
     * Registered with FlowerEventObserver at the end of init. Coin updates refresh the button,
     * while lifecycle events compare the parcel's event name with Lifecycle.Event names.
     */
    private val eventListener: FlowerEventListener = object : FlowerEventListener {
        override fun onAction(action: FlowerAction, message: Bundle) {
            when (action) {
                FlowerAction.ACTION_NAME_COIN_UPDATE -> {
                    LogTracer.i { "$NAME -> FlowerAction.ACTION_NAME_COIN_UPDATE" }
                    refresh()
                }
                FlowerAction.ACTION_NAME_ACTIVITY_LIFECYCLE -> {
                    // If the message carries no parcel under this key, the event is ignored.
                    message.extraParcel<FlowActivityLifecycleParcel>("flow-parcel:activity-lifecycle-parcel")?.also {
                        LogTracer.i {
                            "$NAME -> FlowerAction.ACTION_NAME_ACTIVITY_LIFECYCLE -> { activityTag: ${it.activityTag}, lifeCycleEvent: ${it.lifeCycleEvent} }"
                        }
                        when (it.lifeCycleEvent) {
                            // On resume the button is shown without animation; on pause the retry
                            // timer is only stopped.
                            Lifecycle.Event.ON_RESUME.name -> this@FloatingButtonLayout.show(false)
                            Lifecycle.Event.ON_PAUSE.name -> onPause()
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputed on every read. It uses the X saved under this context's class name if one exists,
     * otherwise the configured startPositionX, and -999f passes through unchanged in both
     * branches. Example: with nothing saved and startPositionX = 120f, the result is 120f.
     */
    private val initPositionX: Float
        get() = if (!PrefRepository.FloatingButton.hasPositionValue(context::class.java.name)) {
            if (AppConstants.Setting.FloatingButton.startPositionX != -999f) {
                AppConstants.Setting.FloatingButton.startPositionX
            } else {
                -999f
            }
        } else {
            if (PrefRepository.FloatingButton.getPositionX(context::class.java.name) != -999f) {
                PrefRepository.FloatingButton.getPositionX(context::class.java.name)
            } else {
                -999f
            }
        }

    /**
     * Same lookup as initPositionX, applied to the Y coordinate and startPositionY.
     */
    private val initPositionY: Float
        get() = if (!PrefRepository.FloatingButton.hasPositionValue(context::class.java.name)) {
            if (AppConstants.Setting.FloatingButton.startPositionY != -999f) {
                AppConstants.Setting.FloatingButton.startPositionY
            } else {
                -999f
            }
        } else {
            if (PrefRepository.FloatingButton.getPositionY(context::class.java.name) != -999f) {
                PrefRepository.FloatingButton.getPositionY(context::class.java.name)
            } else {
                -999f
            }
        }

    init {
        LogTracer.i { "$NAME -> init" }
        // This is the only place `activity` is assigned.
        if (context is Activity) {
            activity = context
        }

        // The button starts GONE; initialize switches it to INVISIBLE before the first show.
        binding?.avtCpBaseOverlayCashButtonView?.visibility = View.GONE

        // When the tip is dismissed, the button returns to the configured alpha; when the tip is
        // shown, the button is forced fully opaque.
        binding?.avtCpBaseOverlayBubbletips?.setOnDismissCallback {
            floatingViewHolder?.setButtonAlpha(AppConstants.Setting.FloatingButton.alpha)
        }

        binding?.avtCpBaseOverlayBubbletips?.setOnShowCallback {
            floatingViewHolder?.setButtonAlpha(alpha = 1f)
        }

        // The double-bang reads below are guarded by this null check on both views.
        if (binding?.avtCpBaseOverlayCashButtonView != null && binding?.avtCpBaseDropZoneView != null) {
            floatingViewHolder = FloatingViewHolder(
                activity = activity,
                buttonView = binding!!.avtCpBaseOverlayCashButtonView!!,
                buttonViewSize = buttonSize,
                holderView = this,
                exitView = binding!!.avtCpBaseDropZoneView!!,
                actionCallback = object : IFloatingViewCallback {
                    // The drag zone fades in over 400 ms, but only if the button is currently
                    // shown.
                    override fun actionStart(position: PointF) {
                        floatingViewHolder?.setButtonAlpha(alpha = 1f)
                        binding?.avtCpBaseOverlayBubbletips?.dismiss()
                        if (isShow()) {
                            binding?.avtCpBaseWrapDragZone?.alpha = 0f
                            binding?.avtCpBaseWrapDragZone?.visibility = View.VISIBLE
                            binding?.avtCpBaseWrapDragZone?.animate()?.setDuration(400L)?.alpha(1f)
                                ?.start()
                        }
                    }

                    // Any movement cancels a pending close and resets the drop-zone texts to the
                    // "move" state.
                    override fun actionMove(position: PointF) {
                        isCloseCashButton = false
                        binding?.avtCpBaseOverlayBubbletips?.dismiss()
                        binding?.avtCpTvDropZoneInfo?.setText(R.string.zenrovel_string_move_the_cash_button)
                        binding?.avtCpTvDropZoneInfoDescription?.text = ""
                        binding?.avtCpIvDropZoneDelete?.visibility = View.GONE
                    }

                    // After the fade-out finishes, the drag zone is set to GONE, so it ends up
                    // neither visible nor taking layout space.
                    override fun actionRelease(position: PointF) {
                        floatingViewHolder?.setButtonAlpha(AppConstants.Setting.FloatingButton.alpha)
                        binding?.avtCpBaseWrapDragZone
                            ?.animate()
                            ?.setDuration(400L)
                            ?.alpha(0f)
                            ?.withEndAction { binding?.avtCpBaseWrapDragZone?.visibility = View.GONE }
                            ?.start()
                    }

                    // The position is saved under the context's class name, the same key that
                    // initPositionX and initPositionY read, and only once initialize has
                    // completed.
                    override fun actionFinished(position: PointF) {
                        if (isInitialized) {
                            PrefRepository.FloatingButton.setPositionX(context::class.java.name, position.x)
                            PrefRepository.FloatingButton.setPositionY(context::class.java.name, position.y)
                            LogTracer.i {
                                """
                                paramPosition {
                                    X: ${position.x},
                                    Y: ${position.y}
                                },
                                viewPosition {
                                    X: ${binding?.avtCpBaseOverlayCashButtonView?.x},
                                    Y: ${binding?.avtCpBaseOverlayCashButtonView?.y}
                                },
                                savedPosition {
                                    X: ${PrefRepository.CashButton.getPositionX()},
                                    Y: ${PrefRepository.CashButton.getPositionY()}
                                }
                            """.trimIndent()
                            }
                        }
                    }

                    // Hides the button through the holder, then removes the drag zone once the
                    // hide completes.
                    override fun actionDropEnter() {
                        floatingViewHolder?.hide { binding?.avtCpBaseWrapDragZone?.visibility = View.GONE }
                    }

                    // Marks the button as closed so later show calls are refused, and gives a 35
                    // ms vibration as feedback.
                    override fun actionDropOver() {
                        isCloseCashButton = true
                        binding?.avtCpBaseOverlayBubbletips?.dismiss()
                        binding?.avtCpTvDropZoneInfo?.setText(R.string.zenrovel_string_title_hide_the_cash_button)
                        binding?.avtCpTvDropZoneInfoDescription?.setText(R.string.zenrovel_string_description_hide_the_cash_button)
                        binding?.avtCpIvDropZoneDelete?.visibility = View.VISIBLE
                        requestVibrate()
                    }

                    override fun actionDropExit() {
                        isCloseCashButton = false
                        binding?.avtCpBaseOverlayBubbletips?.dismiss()
                        binding?.avtCpTvDropZoneInfo?.setText(R.string.zenrovel_string_move_the_cash_button)
                        binding?.avtCpTvDropZoneInfoDescription?.text = ""
                        binding?.avtCpIvDropZoneDelete?.visibility = View.GONE
                    }

                    // Forwards the click through actionCashButton and fades the drag zone out the
                    // same way actionRelease does.
                    override fun actionClick() {
                        actionCashButton()
                        binding?.avtCpBaseWrapDragZone
                            ?.animate()
                            ?.setDuration(400L)
                            ?.alpha(0f)
                            ?.withEndAction { binding?.avtCpBaseWrapDragZone?.visibility = View.GONE }
                            ?.start()
                    }
                }
            )
        }

        // Whether the holder may use an overlay button comes from the global setting.
        floatingViewHolder?.setAllowOverlayButton(AppConstants.Setting.FloatingButton.useOverlayButton)

        // Only the coin sync refreshes the button; the other syncs only log.
        AppDataStore.Coin.synchronization {
            refresh()
            LogTracer.i { "$NAME -> AppDataStore.Coin.synchronization" }
        }
        AppDataStore.CashBox.synchronization {
            LogTracer.i { "$NAME -> AppDataStore.CashBox.synchronization" }
        }
        AppDataStore.TicketCondition.synchronization {
            LogTracer.i { "$NAME -> AppDataStore.TicketCondition.synchronization" }
        }
        AppDataStore.RvTicketCondition.synchronization {
            LogTracer.i { "$NAME -> AppDataStore.RvTicketCondition.synchronization" }
        }

        // On this first call the callback runs inside the posted runnable, after the timer exists.
        initialize(false) {
            showWithBubbleTips()
        }

        LogTracer.i { "$NAME -> FlowerEventObserver create name : ${activity.javaClass.name}" }

        // Subscribes eventListener to this Activity's coin and lifecycle events.
        FlowerEventObserver.addObserveActivity(activity = activity, listener = eventListener)
    }

    /**
     * Writes the value into the shared FloatingButton.alpha setting, which later shows and tip
     * dismissals reuse. It does not call super.setAlpha, so the layout's own View alpha is
     * unchanged.
     */
    override fun setAlpha(value: Float) {
        AppConstants.Setting.FloatingButton.alpha = value
        floatingViewHolder?.setButtonAlpha(value)
        binding?.avtCpBaseOverlayCashButtonView?.run { useCustomAlpha = true }
    }

    /**
     * While CashButtonSetting.inspecting is true, a refresh also dismisses any visible tip.
     */
    fun refresh() {
        binding?.avtCpBaseOverlayCashButtonView?.requestRefresh()
        binding?.avtCpBaseOverlayCashButtonView?.updateButtonState()

        if (CashButtonSetting.inspecting) {
            binding?.avtCpBaseOverlayBubbletips?.dismiss()
        }
    }

    /**
     * The pause and resume hooks only stop or start the retry timer.
     */
    fun onPause() {
        stopTimer()
    }

    fun onResume() {
        startTimer()
    }

    /**
     * Vibrates for 35 ms, using VibrationEffect on API 26 and later and the deprecated overload
     * below that. Nothing happens if the service is not a Vibrator.
     */
    fun requestVibrate() {
        (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator: Vibrator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        35L,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(35L)
            }
        }
    }

    // Hides the button first, then forwards the click to the registered listener
    private fun actionCashButton() {
        // Acts only while the button is shown. The listener receives the button view only after
        // the hide completes, and that hide also resets isCloseCashButton to false.
        if (isShow()) {
            hide {
                binding?.avtCpBaseOverlayBubbletips?.dismiss()
                onButtonClickListener?.onClick(binding?.avtCpBaseOverlayCashButtonView)
            }
        }
    }

    /**
     * Does not check isShow, so it can return true while the button is already visible; show
     * handles that case separately.
     */
    private fun isShowCondition(): Boolean {
        LogTracer.i {
            """
            $NAME -> isShowCondition {
                bottomBehaviorState: $bottomBehaviorState(${CashButtonSetting.cashButtonStatus}),
                isShow: ${isShow()},
                isCloseCashButton: ${isCloseCashButton()},
                binding?.avtCpBaseOverlayCashButtonView.isVisible: ${binding?.avtCpBaseOverlayCashButtonView?.let { it.visibility == VISIBLE }} 
            }
            """.trimIndent()
        }

        // Example: with the sheet state at STATE_HIDDEN, cashButtonStatus true and
        // isCloseCashButton true, the result is false.
        return (bottomBehaviorState == BottomSheetBehavior.STATE_HIDDEN) &&
            CashButtonSetting.cashButtonStatus &&
            !isCloseCashButton
    }

    /**
     * Does nothing while inspecting or while the attendance guide popup is pending. Server mode
     * shows the stored notify message; local mode shows the tip chosen by
     * overlayTooltipMessageResID.
     */
    private fun showBubbleTips(isServerBubbleTips: Boolean = false) {
        if (CashButtonSetting.inspecting) {
            return
        }

        if (AttendanceMissionHelper.hasGuidePopup) {
            return
        }

        if (isServerBubbleTips) {
            // The message is cleared and the flag reset right after show is requested, so each
            // server message appears at most once.
            if (PrefRepository.Tips.showNotifyTips && PrefRepository.Tips.messageNotifyTips.isNotEmpty()) {
                binding?.avtCpBaseOverlayBubbletips?.post {
                    val description = PrefRepository.Tips.messageNotifyTips
                    binding?.avtCpBaseOverlayBubbletips?.show(
                        target = binding?.avtCpBaseOverlayCashButtonView,
                        message = description,
                        position = CashButtonOverlayBubbleTips.BubbleTipPosition.AUTO,
                        delay = 1_000L
                    )
                    PrefRepository.Tips.apply {
                        messageNotifyTips = ""
                        showNotifyTips = false
                    }
                }
            }
        } else {
            // -1 means no local tip was chosen at construction.
            if (overlayTooltipMessageResID == -1) {
                return
            }

            if (isShow()) {
                binding?.avtCpBaseOverlayCashButtonView?.post {
                    // The first-run flag is consumed here, so this branch runs only once per
                    // stored flag.
                    if (PrefRepository.Tips.showCashButtonTips) {
                        PrefRepository.Tips.showCashButtonTips = false

                        // Must be read before the expiry is overwritten just below; an expiry that
                        // already exists means the tip has been shown before, so this time it
                        // closes automatically.
                        isOverlayBubbleTipsAutoClose =
                            PrefRepository.Tips.hasShowCashButtonTipsRetryExpireDateTime
                        // Example: with dayInterval = 3, the stored expiry becomes the current
                        // time plus three days, in milliseconds.
                        PrefRepository.Tips.showCashButtonTipsRetryExpireDateTime =
                            DateTime()
                                .plusDays(AppConstants.Setting.BubbleTip.dayInterval)
                                .millis

                        if (isOverlayBubbleTipsAutoClose) {
                            binding?.avtCpBaseOverlayBubbletips?.postDelayed(
                                { binding?.avtCpBaseOverlayBubbletips?.dismiss() },
                                AppConstants.Setting.BubbleTip.closeInterval
                            )
                        }
                    } else if (PrefRepository.Tips.showCashButtonOverlayTips) {
                        PrefRepository.Tips.showCashButtonOverlayTips = false
                    }

                    floatingViewHolder?.setButtonAlpha(alpha = 1f)

                    // getInAppPointName is applied to every message except the overlay tip.
                    val description =
                        if (overlayTooltipMessageResID != R.string.zenrovel_string_balloon_cashbutton_overlay_tips) {
                            context.getString(overlayTooltipMessageResID).getInAppPointName()
                        } else {
                            context.getString(overlayTooltipMessageResID)
                        }

                    binding?.avtCpBaseOverlayBubbletips?.show(
                        target = binding?.avtCpBaseOverlayCashButtonView,
                        message = description,
                        position = CashButtonOverlayBubbleTips.BubbleTipPosition.AUTO,
                        delay = 1_000L
                    )
                }
            }
        }
    }

    /**
     * The order of checks is: optionally clear the close flag, check the show condition, start the
     * retry timer if not shown, return if already visible, then ask the holder to show. The
     * callback runs only on that last path.
     */
    fun show(isAnimation: Boolean = true, daySkip: Boolean = false, callback: () -> Unit = {}) {
        LogTracer.i {
            """
            $NAME -> show@ButtonView {
                x: ${binding?.avtCpBaseOverlayCashButtonView?.x},
                y: ${binding?.avtCpBaseOverlayCashButtonView?.y},
                isVisible: ${binding?.avtCpBaseOverlayCashButtonView?.let { it.visibility == VISIBLE }}
            }
            """.trimIndent()
        }

        // Clearing the flag before the condition check lets a button that was dropped earlier
        // appear again.
        if (daySkip) {
            isCloseCashButton = false
        }

        if (isShowCondition().not()) {
            return
        }

        // The timer calls showWithBubbleTips after about one second, so a show that the holder
        // does not complete is retried.
        if (isShow().not()) {
            LogTracer.i { "$NAME -> show() { timer::Start }" }
            startTimer()
        }

        // Because initialize leaves the button INVISIBLE rather than VISIBLE, the first show gets
        // past this check.
        if (binding?.avtCpBaseOverlayCashButtonView?.visibility == VISIBLE) {
            LogTracer.i { "$NAME -> state { already show button }" }
            return
        }

        // The holder receives the saved or configured position, or -999f coordinates when neither
        // exists.
        floatingViewHolder?.show(
            alpha = AppConstants.Setting.FloatingButton.alpha,
            position = PointF(initPositionX, initPositionY)
        ) {
            // The retry timer is stopped only after the caller's callback has run.
            callback()

            stopTimer()
        }
    }

    fun showServerBubbleTips() {
        if (isShowCondition()) {
            showBubbleTips(isServerBubbleTips = true)
        }
    }

    fun isShow(): Boolean {
        return floatingViewHolder?.isShow ?: false
    }

    /**
     * closeCashButton is applied only after the holder finishes hiding. The default, false, clears
     * any earlier close.
     */
    fun hide(
        closeCashButton: Boolean = false,
        callback: () -> Unit = {}
    ) {
        LogTracer.i { "$NAME -> hide()" }
        floatingViewHolder?.hide {
            isCloseCashButton = closeCashButton
            binding?.avtCpBaseOverlayBubbletips?.dismiss()
            callback()
        }
    }

    /**
     * The listener is only stored, not passed to the superclass; clicks reach it through
     * actionCashButton.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onButtonClickListener = listener
    }

    /**
     * The tip is shown only from show's completion callback, so it never appears when the button
     * is already visible or when show returns early.
     */
    fun showWithBubbleTips() {
        if (isShowCondition()) {
            show {
                showBubbleTips()
            }
        }
    }

    /**
     * Cancelling before starting restarts the full one-second countdown instead of leaving an
     * earlier run going.
     */
    private fun startTimer() {
        LogTracer.i { "$NAME -> startTimer()" }
        countDownTimer?.cancel()
        countDownTimer?.start()

    }

    fun stopTimer() {
        LogTracer.i { "$NAME -> stopTimer()" }
        countDownTimer?.cancel()
    }

    /**
     * Calling this again after initialization only logs and runs the callback immediately;
     * needButtonAction is used only in that log.
     */
    fun initialize(needButtonAction: Boolean, callback: () -> Unit = {}) {
        if (isInitialized) {
            LogTracer.i {
                """
                $NAME -> isInitialized {
                    needButtonAction: $needButtonAction
                }
                """.trimIndent()
            }
            callback()
            return
        }

        binding?.avtCpBaseOverlayCashButtonView?.visibility = View.INVISIBLE
        // Deferred with post, so the timer and isInitialized are set on a later pass of the UI
        // thread; callers must go through the callback rather than expect these values right away.
        post {
            // The total time equals the interval, so onTick runs at most about once before
            // onFinish retries the show.
            countDownTimer = object : CountDownTimer(1_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    LogTracer.i { "$NAME -> countDownTimer:onTick { millisUntilFinished: ${millisUntilFinished / 1000} }" }
                }

                override fun onFinish() {
                    LogTracer.i { "$NAME -> onFinish!" }
                    showWithBubbleTips()
                }
            }

            // Set after the timer is assigned, so drag persistence and the initialize
            // short-circuit both start once a timer exists.
            isInitialized = true

            callback()
        }
    }

    companion object {
        const val NAME: String = "FloatingButtonLayout"

        /**
         * Static entry points that call the private showBubbleTips in local or server mode; unlike
         * showServerBubbleTips, they skip isShowCondition.
         */
        @JvmStatic
        fun showCashButtonTipsBubble(layout: FloatingButtonLayout) = layout.showBubbleTips()

        @JvmStatic
        fun showNotifyTipsBubble(layout: FloatingButtonLayout) = layout.showBubbleTips(isServerBubbleTips = true)
        const val SHOW_LIMIT_COUNT: Int = 1
    }

}
