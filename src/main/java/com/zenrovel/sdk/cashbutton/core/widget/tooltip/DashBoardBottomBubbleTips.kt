/*
 * Shows a hidden-by-default bubble tooltip on the dashboard that announces the total offerwall
 * reward still available. show() runs a chain of early-exit checks, then requests the reward
 * asynchronously. On success it records today's day-of-year, fills the message and fades the
 * bubble in with a bounce scale. The close icon and dismiss() hide it again and clear its text.
 */
package com.zenrovel.sdk.cashbutton.core.widget.tooltip

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.animation.BounceInterpolator
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.TutorialHelper
import com.zenrovel.sdk.cashbutton.core.entity.LoginType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallAvailableReward
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentDashBoardBubbleToolTipsBinding
import com.zenrovel.sdk.cashbutton.support.AnimationExtension.scaleIn
import com.zenrovel.sdk.cashbutton.support.CommonExtension.toLocale
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import org.joda.time.DateTime

internal class DashBoardBottomBubbleTips(context: Context, attrs: AttributeSet? = null) :
    BaseFrameLayout<AvtcbLyComponentDashBoardBubbleToolTipsBinding>(context, attrs) {

    /**
     * The bubble starts GONE with only the left arrow visible, so the arrow side is fixed at
     * construction and never changed later.
     */
    init {
        this.visibility = GONE
        this.binding?.avtCpBaseIvBubbleTipsLeftArrow?.visibility = VISIBLE
        this.binding?.avtCpBaseIvBubbleTipsRightArrow?.visibility = GONE
        this.binding?.avtCpBaseIvBubbleTipsClose?.setOnClickListener {
            this.dismiss()
        }
    }

    fun dismiss() {
        // Only acts while visible, so repeated calls or a close tap after hiding do nothing.
        if (this.visibility == VISIBLE) {
            this.binding?.avtCpBaseIvBubbleTipsMessage?.text = ""
            this.visibility = GONE
            // Alpha is zeroed here, so the success path must reset it to 1 before showing again.
            this.alpha = 0f
        }
    }

    fun show() {
        // The view must be inflated with an Activity context; any other context makes this cast
        // throw.
        val activity = this.context as Activity
        // The day-of-year (1 to 366) is taken when show() is called and captured by the callback,
        // not when the response arrives.
        val today = DateTime.now().dayOfYear().get()
        if (CashButtonSetting.loginType == LoginType.LOGIN_TYPE3) {
            LogTracer.i { "$NAME -> show -> break { reason: 'LoginType.MORE_TYPE3' }" }
            return
        }
        if (AppDataStore.Coin.balance > 0) {
            LogTracer.i { "$NAME -> show -> break { reason: 'coin balance > 0' }" }
            return
        }
        if (TutorialHelper.hasTutorial) {
            LogTracer.i { "$NAME -> show -> break { reason: 'has tutorial' }" }
            return
        }
        // Proceeds only when this preference flag is true.
        if (!PrefRepository.Tips.hasOfferWallTotalRewardTips) {
            LogTracer.i { "$NAME -> show -> break { reason: 'has offerwall total reward tips' }" }
            return
        }
        if (activity.isFinishing) {
            LogTracer.i { "$NAME -> show -> break { reason: 'activity was finished' }" }
            return
        }
        ApiAdvertising.getOfferwallsAvailableReward(object : IEnvelopeCallback<ResOfferWallAvailableReward> {
            override fun onSuccess(success: ResOfferWallAvailableReward) {
                // The response arrives later, so the finishing check is repeated before touching
                // the view.
                if (!activity.isFinishing) {
                    LogTracer.i { "$NAME -> show -> getOfferwallsAvailableReward::success # $success #" }
                    showOfferWallAvailableRewardTips(success.totalAvailableReward.toLocale)
                }
            }

            // A failed request is only logged; the bubble keeps whatever visibility it already
            // had.
            override fun onFailure(failure: EnvelopeFailure) {
                LogTracer.e { "$NAME -> show -> getOfferwallsAvailableReward::onFailure # $failure #" }
            }

            private fun showOfferWallAvailableRewardTips(reward: String) {
                LogTracer.i { "$NAME -> show -> getOfferwallsAvailableReward::showOfferWallAvailableRewardTips { reward: $reward }" }

                // The captured day is stored before the bubble is populated, so it is saved even
                // if the binding is null.
                PrefRepository.Tips.setShowOfferwallTotalRewardDateTime(today)

                this@DashBoardBottomBubbleTips
                    .binding?.avtCpBaseIvBubbleTipsMessage
                    ?.let {
                        // The string resource is filled with the reward text from toLocale, and
                        // the result is passed through getInAppPointName.
                        it.text = it
                            .context
                            .getString(R.string.zenrovel_string_offerwall_tips_available_reward)
                            .format(reward).getInAppPointName()
                    }

                this@DashBoardBottomBubbleTips.alpha = 1f
                this@DashBoardBottomBubbleTips.visibility = VISIBLE
                // The bounce scale animation lasts 100 ms and starts once the view is visible and
                // opaque.
                this@DashBoardBottomBubbleTips.scaleIn(
                    interpolator = BounceInterpolator(), duration = 100
                )
            }
        })
    }

    companion object {
        internal const val NAME = "DashBoardBottomBubbleTips"
    }
}
