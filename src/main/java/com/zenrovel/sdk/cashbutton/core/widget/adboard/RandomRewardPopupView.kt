package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * Popup over the dashboard that offers a random reward for viewing an ad board. Its ads come from
 * the SSP, which has none in this build, so request leaves it hidden.
 */
class RandomRewardPopupView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var animationCallback: ((Float) -> Unit)? = null

    init {
        visibility = GONE
    }

    fun setAnimationCallback(callback: (Float) -> Unit) {
        animationCallback = callback
    }

    fun request(activity: Activity) {
        LogTracer.i { "RandomRewardPopupView -> request -> no fill" }
        dismiss()
    }

    fun dismiss() {
        animationCallback?.invoke(0f)
        visibility = GONE
    }

    companion object {
        @JvmStatic
        fun onClick(target: RandomRewardPopupView, view: View?) = target.dismiss()

        @JvmStatic
        fun onPopupClick(target: RandomRewardPopupView, view: View?) = target.dismiss()

        @JvmStatic
        fun onPopupAnimationUpdate(target: RandomRewardPopupView, animation: ValueAnimator) {
            (animation.animatedValue as? Float)?.let { target.animationCallback?.invoke(it) }
        }

        @JvmStatic
        fun onRewardAnimationUpdate(target: RandomRewardPopupView, animation: ValueAnimator) {
            (animation.animatedValue as? Float)?.let { target.alpha = it }
        }
    }
}
