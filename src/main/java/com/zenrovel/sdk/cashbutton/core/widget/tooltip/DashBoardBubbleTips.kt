/*
 * A bubble tooltip view that takes its message, right padding and kind from the flags in
 * BubbleTipsHelper, checked in a fixed order: attendance box, cash button, empty coin, then
 * ticket. show() first checks inspection mode, the tutorial and whether tips exist, then fills the
 * label, makes the view visible and plays a bounce scale-in. dismiss() clears the label, hides the
 * view and calls BubbleTipsHelper.closeWithCondition(). The label text also acts as state: show()
 * does nothing when the label already holds the current message.
 */
package com.zenrovel.sdk.cashbutton.core.widget.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.animation.BounceInterpolator
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.BubbleTipsHelper
import com.zenrovel.sdk.cashbutton.core.common.TutorialHelper
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentDashBoardBubbleToolTipsBinding
import com.zenrovel.sdk.cashbutton.support.AnimationExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class DashBoardBubbleTips constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentDashBoardBubbleToolTipsBinding>(
    context, attrs
) {

    companion object {
        @JvmStatic
        fun onCloseClick(tips: DashBoardBubbleTips, view: android.view.View?) {
            // dismiss() returns early when the view is not visible, so closeWithCondition() is
            // called here directly in that case; when the view is visible, dismiss() makes the
            // call itself.
            if (tips.visibility != android.view.View.VISIBLE) BubbleTipsHelper.closeWithCondition()
            tips.dismiss()
        }

        const val NAME = "DashBoardBubbleTips"
    }

    init {
        // Starting hidden means the first show() always goes through the visibility change and the
        // animation.
        this.visibility = GONE
        // With no argument the current status is used, so the close icon always passes the status
        // check in dismiss().
        binding?.avtCpBaseIvBubbleTipsClose?.setOnClickListener { dismiss() }
    }

    /**
     * Only ticket tips get the second end-position dimension. Every other case, including no flag
     * set, gets the first. When the ticket flag and an earlier flag are both set, the earlier flag
     * wins and the first dimension is used.
     */
    private val endPosition: Float
        get() {
            return if (BubbleTipsHelper.isAttendanceBoxButtonTip || BubbleTipsHelper.isCashButtonTip || BubbleTipsHelper.isEmptyCoinTip)
                context.resources.getDimension(R.dimen.avt_cp_dimen_bubble_tips_end_position1)
            else if (BubbleTipsHelper.isTicketButtonTip)
                context.resources.getDimension(R.dimen.avt_cp_dimen_bubble_tips_end_position2)
            else
                context.resources.getDimension(R.dimen.avt_cp_dimen_bubble_tips_end_position1)
        }

    /**
     * Returns an empty string when no flag is set, and show() treats that as a reason to dismiss.
     * Cash, empty-coin and ticket texts pass through getInAppPointName(), but the attendance text
     * does not.
     */
    private val tipMessage: String
        get() {
            return if (BubbleTipsHelper.isAttendanceBoxButtonTip) {
                context.getString(R.string.zenrovel_string_attendance_box_open_tips)
            } else if (BubbleTipsHelper.isCashButtonTip) {
                context.getString(R.string.zenrovel_string_touch_the_button_to_save_coin)
                    .getInAppPointName()
            } else if (BubbleTipsHelper.isEmptyCoinTip) {
                context.getString(R.string.zenrovel_string_balloon_tips).getInAppPointName()
            } else if (BubbleTipsHelper.isTicketButtonTip) {
                context.getString(R.string.zenrovel_string_touch_the_button_to_save_ticket)
                    .getInAppPointName()
            } else {
                ""
            }
        }

    /**
     * Follows the same flag order as tipMessage, so the status and the message refer to the same
     * tip. CASH_BOX is never returned here.
     */
    val status: TipStatus
        get() {
            return if (BubbleTipsHelper.isAttendanceBoxButtonTip) {
                TipStatus.ATTENDANCE
            } else if (BubbleTipsHelper.isCashButtonTip) {
                TipStatus.CASH
            } else if (BubbleTipsHelper.isEmptyCoinTip) {
                TipStatus.EMPTY_COIN
            } else if (BubbleTipsHelper.isTicketButtonTip) {
                TipStatus.TICKET
            } else {
                TipStatus.NONE
            }
        }

    /**
     * Does nothing when hidden, or when the caller's status no longer matches. For example, a
     * caller passing CASH after the flags have moved on to TICKET leaves the ticket tip on screen.
     */
    fun dismiss(_status: TipStatus = this.status) {
        if (visibility != VISIBLE || _status != this.status) {
            return
        }
        // Clearing the label lets a later show() with the same message pass the equality check
        // below.
        binding?.avtCpBaseIvBubbleTipsMessage?.text = ""
        visibility = GONE
        alpha = 0F
        BubbleTipsHelper.closeWithCondition()
    }

    fun show() {
        // Inspection and tutorial return without touching the current view, while missing tips or
        // an empty message also dismiss whatever is shown.
        if (CashButtonSetting.inspecting) {
            LogTracer.i { "DashBoardBubbleTips -> show () CashButtonConfig.inspecting" }
            return
        } else if (TutorialHelper.hasTutorial) {
            LogTracer.i { "DashBoardBubbleTips -> show () TutorialHelper.hasTutorial" }
            return
        } else if (!BubbleTipsHelper.hasTips) {
            LogTracer.i { "DashBoardBubbleTips -> show () !hasTips" }
            dismiss()
            return
        } else if (tipMessage.isEmpty()) {
            LogTracer.i { "DashBoardBubbleTips -> show () tipMessage.isEmpty()" }
            dismiss()
            return
        }
        // Skips re-layout and re-animation when the same message is already displayed.
        if (tipMessage == binding?.avtCpBaseIvBubbleTipsMessage?.text.toString()) {
            LogTracer.i { "DashBoardBubbleTips -> show () (tipMessage == binding?.avtCpBaseIvBubbleTipsMessage.text.toString())" }
            return
        }
        LogTracer.i { "DashBoardBubbleTips -> show() endPosition : $endPosition tipMessage : $tipMessage" }
        binding?.avtCpBaseIvBubbleTipsMessage?.text = tipMessage
        this@DashBoardBubbleTips.alpha = 1F
        this@DashBoardBubbleTips.visibility = VISIBLE
        // The end position becomes right padding, truncated to whole pixels by toInt().
        this@DashBoardBubbleTips.setPadding(0, 0, endPosition.toInt(), 0)
        with(AnimationExtension) {
            this@DashBoardBubbleTips.scaleIn(
                interpolator = BounceInterpolator(),
                duration = 100
            )
        }
    }

    enum class TipStatus {
        ATTENDANCE,
        CASH,
        EMPTY_COIN,
        TICKET,
        CASH_BOX,
        NONE
    }
}
