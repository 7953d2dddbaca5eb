/*
 * Animates a number on a TextView from startValue to endValue. The settings are copied from a
 * Builder at construction, so later edits to the Builder have no effect. Progress updates go to
 * AnimatorUpdateDispatcher, and an optional EndCallback runs when the animation stops.
 */
package kr.co.allabex.allabex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.animation.Interpolator
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.AnimatorUpdateDispatcher

/**
 * Each start2() builds a new animator. cancel2() before the first start2() throws, because the
 * animator is still uninitialised.
 */
class TextValueAnimator(builder: Builder) {
    interface EndCallback {
        fun onEnd()
    }

    private lateinit var animator: ValueAnimator

    private var endCallback: EndCallback? = null

    val textView: TextView = builder.textView
    private val animDuration: Long = builder.duration
    private val startValue: Long = builder.startValue
    private val endValue: Long = builder.endValue
    private val animInterpolator: Interpolator? = builder.interpolator

    class Builder constructor(val textView: TextView) {

        /**
         * Fixed at 1500 ms: it is a val, so every animator runs that long.
         */
        val duration: Long = 1500L
        var startValue: Long = 0L
        var endValue: Long = 10L
        var interpolator: Interpolator? = null
    }

    fun setEndCallback(callback: EndCallback?) { endCallback = callback }

    @SuppressLint("Recycle")
    fun start2() {
        animator = ValueAnimator.ofFloat(startValue.toFloat(), endValue.toFloat())
        animator.apply {
            duration = animDuration
            interpolator = animInterpolator
            // 진행 중인 값을 텍스트뷰에 표시
            addUpdateListener(AnimatorUpdateDispatcher(this@TextValueAnimator, 2))
            addListener(object : AnimatorListenerAdapter() {
                // Android also calls onAnimationEnd after cancel(), so stopping a running
                // animation through cancel2 fires the end callback too.
                override fun onAnimationEnd(animation: Animator) {
                    endCallback?.onEnd()
                }
            })
            start()
        }
    }

    /**
     * Acts only on the animator from the latest start2; an earlier one that is still running is
     * not reached.
     */
    fun cancel2() {
        val animator = animator
        if (animator.isRunning) {
            animator.cancel()
        }
    }
}
