package kr.co.allabex.allabex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.animation.Interpolator
import android.widget.TextView

/**
 * Each start() builds a new animator. cancel() before the first start() throws, because the
 * animator is still uninitialised.
 */
class TextValueAnimator(builder: Builder) {
    interface EndCallback {
        fun onEnd()
    }

    private lateinit var animator: ValueAnimator

    var endCallback: EndCallback? = null

    val textView: TextView = builder.textView
    private val animDuration: Long = builder.duration
    private val startValue: Float = builder.startValue
    private val endValue: Float = builder.endValue
    private val animInterpolator: Interpolator? = builder.interpolator

    class Builder constructor(val textView: TextView) {

        /**
         * This is a val, so every animation lasts 1500 ms. Only the start value, end value and
         * interpolator can be set.
         */
        val duration: Long = 1500L
        var startValue: Float = 0f
        var endValue: Float = 10f
        var interpolator: Interpolator? = null
    }

    @SuppressLint("Recycle")
    fun start() {
        animator = ValueAnimator.ofFloat(startValue, endValue)
        animator.apply {
            duration = animDuration
            interpolator = animInterpolator
            // 진행 중인 값을 텍스트뷰에 표시
            addUpdateListener {
                // animatedValue is a Float, so the text shows decimals such as "3.5" rather than
                // whole numbers.
                textView.text = it.animatedValue.toString()
            }
            addListener(object : AnimatorListenerAdapter() {
                // ValueAnimator also calls onAnimationEnd after cancel(), so endCallback fires for
                // cancelled runs too.
                override fun onAnimationEnd(animation: Animator) {
                    endCallback?.onEnd()
                }
            })
            start()
        }
    }

    fun cancel() {
        val animator = animator
        if (animator.isRunning) {
            animator.cancel()
        }
    }
}
