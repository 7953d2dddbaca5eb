/*
 * Plays a pop-in or pop-out effect on a view. Each call builds an AnimatorSet that animates
 * scaleX, scaleY and alpha together for 125 ms, from 0 to 1 for show and from 1 to 0 for dismiss,
 * then runs the caller's callback when the set ends. No state is kept between calls, so show
 * always starts from a zero-size, transparent view.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.zenrovel.sdk.cashbutton.support.AnimatorEventCallback

internal object CashButtonActionAnimator {

    /**
     * Duration in milliseconds shared by both the show and the dismiss sets.
     */
    private const val DURATION: Long = 125

    fun showAnimation(
        targetView: View,
        onAnimationEnd: () -> Unit = NoOpShowCallback
    ) {
        val scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 0f, 1f)
        val alpha = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
        AnimatorSet().apply {
            duration = DURATION
            playTogether(scaleX, scaleY, alpha)
            addListener(object : AnimatorEventCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    targetView.clearAnimation()
                    onAnimationEnd()
                }
            })
        }.start()
    }

    /**
     * When it finishes, the view is left at scale 0 and alpha 0; nothing here hides it or removes
     * it from its parent.
     */
    fun dismissAnimation(
        targetView: View,
        onAnimationEnd: () -> Unit = NoOpDismissCallback
    ) {
        val scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0f)
        val alpha = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f)
        AnimatorSet().apply {
            duration = DURATION
            playTogether(scaleX, scaleY, alpha)
            addListener(object : AnimatorEventCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    targetView.clearAnimation()
                    onAnimationEnd()
                }
            })
        }.start()
    }

    /**
     * These no-op defaults let callers leave out onAnimationEnd.
     */
    private object NoOpShowCallback : () -> Unit {
        override fun invoke() {
        }
    }

    private object NoOpDismissCallback : () -> Unit {
        override fun invoke() {
        }
    }
}
