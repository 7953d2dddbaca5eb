/*
 * Shows a message bubble beside a target view and aims a rotated pointer at it, then hides it
 * again on close or dismiss. show waits for the delay, checks that the target is visible and posts
 * to the target before showPostAction runs. showPostAction measures the bubble, picks a side and
 * sets x, y and rotation on both the bubble and its pointer. onShowCallback runs on every path
 * through showPostAction, even when the bubble stays hidden. The companion helpers call
 * showPostAction directly, with no delay.
 */
package com.zenrovel.sdk.cashbutton.core.widget.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashButtonToolTipsBinding
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class CashButtonOverlayBubbleTips constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentCashButtonToolTipsBinding>(context, attrs) {

    /**
     * Declared without an initializer and set to a no-op in init, so it is never null and can be
     * called before setOnDismissCallback replaces it.
     */
    private var onDismissCallback: () -> Unit
    private var onShowCallback: () -> Unit

    enum class BubbleTipPosition {
        AUTO, DEFAULT, TOP, BOTTOM
    }

    enum class BubbleTargetPosition {
        START, END
    }

    /**
     * Starts hidden, and the close icon goes through dismiss(), so closing it by hand also fires
     * onDismissCallback.
     */
    init {
        toVisible(false)
        this.visibility = View.GONE
        this.binding?.avtCpBaseIvBubbleTipsClose?.setOnClickListener {
            this.dismiss()
        }
        this.onDismissCallback = {}
        this.onShowCallback = {}
    }

    fun setOnShowCallback(function: () -> Unit) {
        this.onShowCallback = function
    }

    fun setOnDismissCallback(function: () -> Unit) {
        this.onDismissCallback = function
    }

    private fun showPostAction(
        targetView: View,
        message: String,
        position: BubbleTipPosition = BubbleTipPosition.AUTO
    ) {
        // Posting to the target defers the work until it has been laid out; a zero width or height
        // means it has not been measured yet, and then only onShowCallback runs.
        targetView.post {
            if (targetView.width > 0 && targetView.height > 0) {
                with(this) {
                    binding?.avtCpBaseIvBubbleTipsMessage?.text = message
                    // Measuring with UNSPECIFIED gives the bubble its natural content size, so
                    // measuredWidth and measuredHeight below are not zero before the first layout
                    // pass.
                    binding?.avtCpBaseLyBubbleTips?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                    val displayWidth: Int = context.resources.displayMetrics.widthPixels
                    val displayHeight: Int = context.resources.displayMetrics.heightPixels

                    // One third of the screen width; for 1080 px this is 360, so a target centred
                    // left of 360 or right of 720 gets a side bubble.
                    val displayFlag: Int = displayWidth / 3
                    // Decided by the target's left edge, not its centre, so a wide target starting
                    // left of the middle counts as START.
                    val targetPosition =
                        if (targetView.x < (displayWidth / 2)) BubbleTargetPosition.START else BubbleTargetPosition.END

                    // AUTO: beside the target near the screen edges, otherwise above or below it
                    val checkedPosition = when (position) {
                        BubbleTipPosition.AUTO -> {
                            // width / 2 is integer division before it is added to the float x.
                            val targetHalfXPosition: Float = targetView.x + (targetView.width / 2)
                            when {
                                targetHalfXPosition < displayFlag || targetHalfXPosition > (displayWidth - displayFlag) -> {
                                    BubbleTipPosition.DEFAULT
                                }
                                // Near the top (y below a quarter of the screen height), TOP is
                                // chosen, and that case places the bubble under the target.
                                targetView.y < displayHeight / 4 -> {
                                    BubbleTipPosition.TOP
                                }
                                else -> {
                                    BubbleTipPosition.BOTTOM
                                }
                            }
                        }
                        else -> {
                            position
                        }
                    }

                    val tooltipsWidth = binding?.avtCpBaseLyBubbleTips?.measuredWidth ?: 0
                    val tooltipsHeight = binding?.avtCpBaseLyBubbleTips?.measuredHeight ?: 0
                    val pointerWidth = binding?.avtCpBaseTooltipsPointer?.measuredWidth ?: 0
                    val pointerHeight = binding?.avtCpBaseTooltipsPointer?.measuredHeight ?: 0

                    if (displayWidth > 0 && displayHeight > 0) {
                        if (tooltipsWidth > 0 && tooltipsHeight > 0) {
                            if (pointerWidth > 0 && pointerHeight > 0) {
                                // Centres the bubble over the target: x 500, width 100 and bubble
                                // width 300 give 500 - 150 + 50 = 400.
                                var xPosition = targetView.x - (tooltipsWidth / 2)
                                xPosition += (targetView.measuredWidth / 2)

                                // The pointer starts centred in the bubble; the side cases below
                                // override it.
                                var pointerXPosition = (tooltipsWidth / 2) - (pointerWidth / 2).toFloat()
                                var pointerYPosition = 0f
                                var pointerRotation = 0f
                                val tooltipsYPosition = when (checkedPosition) {
                                    BubbleTipPosition.AUTO, BubbleTipPosition.DEFAULT -> {
                                        // Centres the bubble vertically on the target: y 800,
                                        // height 100 and bubble height 200 give 800 + (50 - 100) =
                                        // 750.
                                        val defaultPosition: Float = targetView.y + ((targetView.measuredHeight / 2) - (tooltipsHeight / 2))
                                        if (targetPosition == BubbleTargetPosition.START) {
                                            // START places the bubble to the right of the target,
                                            // with the pointer on its left edge turned 90 degrees;
                                            // END mirrors this to the left at 270 degrees.
                                            xPosition = targetView.x + targetView.measuredWidth
                                            pointerXPosition = -(pointerWidth / 2.2f)
                                            pointerRotation = 90f
                                        } else {
                                            xPosition = targetView.x - tooltipsWidth
                                            pointerXPosition = (tooltipsWidth - (pointerWidth / 2)) * 0.99f
                                            pointerRotation = 270f
                                        }

                                        pointerYPosition = pointerHeight.toFloat()
                                        defaultPosition
                                    }
                                    BubbleTipPosition.BOTTOM -> {
                                        // BOTTOM puts the bubble directly above the target, with
                                        // the pointer near its lower edge; pointerHeight / 2 is
                                        // integer division.
                                        pointerYPosition = (tooltipsHeight - pointerHeight / 2) * 0.97f
                                        pointerRotation = 0f
                                        targetView.y - tooltipsHeight
                                    }
                                    BubbleTipPosition.TOP -> {
                                        // TOP puts the bubble directly below the target, with the
                                        // pointer turned 180 degrees and sticking out above the
                                        // bubble's top edge.
                                        pointerYPosition = -(pointerHeight / 2.2f)
                                        pointerRotation = 180f
                                        targetView.y + targetView.measuredHeight
                                    }
                                }

                                LogTracer.i { "CashButtonToolTips ->$xPosition $pointerXPosition" }

                                this.binding?.avtCpBaseTooltipsPointer?.x = pointerXPosition
                                this.binding?.avtCpBaseTooltipsPointer?.y = pointerYPosition
                                this.binding?.avtCpBaseTooltipsPointer?.rotation = pointerRotation

                                // The target's x and y are its offsets in its own parent, and they
                                // are applied here as this view's offsets in its parent.
                                this.x = xPosition
                                this.y = tooltipsYPosition
                                this.toVisible(true)
                                this.onShowCallback()
                            } else {
                                // If any measured size is zero, the bubble is not shown, yet
                                // onShowCallback still fires, as it does in each else branch
                                // below.
                                this.onShowCallback()
                            }
                        } else {
                            this.onShowCallback()
                        }
                    } else {
                        this.onShowCallback()
                    }
                }
            } else {
                this.onShowCallback()
            }
        }
    }

    /**
     * A null target does nothing. Visibility is checked only after the delay, and a target that is
     * not visible then is just logged, with no callback.
     */
    fun show(
        target: View?,
        message: String,
        position: BubbleTipPosition = BubbleTipPosition.AUTO,
        delay: Long = 0L
    ) {
        if (target != null) {
            postDelayed({
                if (target.visibility == View.VISIBLE) {
                    target.post {
                        this.showPostAction(target, message, position)
                    }
                } else {
                    LogTracer.i { "CashButtonToolTips -> show return !targetView.isVisible " }
                }
            }, delay)
        }
    }

    /**
     * Only a visible bubble is cleared, hidden and reported through onDismissCallback; runCatching
     * swallows any exception there. The caller's callback is posted in every case.
     */
    fun dismiss(
        callback: () -> Unit = {}
    ) {
        LogTracer.i { "CashButtonToolTips -> dismiss" }
        if (this.visibility == View.VISIBLE) {
            runCatching {
                this.binding?.avtCpBaseIvBubbleTipsMessage?.text = ""
                this.toVisible(false)
                this.onDismissCallback()
            }
        }
        this.post { callback() }
    }

    companion object {
        /**
         * Plain name string; nothing in this class reads it.
         */
        const val NAME = "CashButtonToolTips"

        /** Shows the tip at target once target is on screen. */
        @JvmStatic
        fun showIfVisible(target: View, tips: CashButtonOverlayBubbleTips, message: String, position: BubbleTipPosition) {
            if (target.visibility == View.VISIBLE) tips.showPostAction(target, message, position)
        }

        /**
         * Like postShowAction, it calls showPostAction with no visibility check and no delay.
         */
        @JvmStatic
        fun positionBubble(target: View, tips: CashButtonOverlayBubbleTips, message: String, position: BubbleTipPosition) =
            tips.showPostAction(target, message, position)

        @JvmStatic
        fun postShowAction(target: View, tips: CashButtonOverlayBubbleTips, message: String, position: BubbleTipPosition) =
            tips.showPostAction(target, message, position)
    }
}
