/*
 * Helpers for animating a View, written as extension functions that work only inside this object's
 * scope. Height and bottom-in changes use property animators and are posted to the view's queue,
 * so they run after any pending layout and read real sizes. Fade, scale and slide use view
 * Animations: they set the view VISIBLE first, then start, and pass animation events on to an
 * optional callback. Slide distances come from the view's height at the moment of the call.
 */
package com.zenrovel.sdk.cashbutton.support

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

internal object AnimationExtension {
    /** Slides view up from below as the animator's value goes from its start to 0. */
    @JvmStatic
    fun onBottomInUpdate(view: android.view.View, animation: android.animation.ValueAnimator) {
        (animation.animatedValue as? Float)?.let { view.translationY = it }
    }


    /**
     * Animates layoutParams.height from the current measured height to targetHeight; for example,
     * going from 0 to 200 sets heights rising to 200 over duration milliseconds. layoutParams must
     * already exist, so the view needs to be attached or given params.
     */
    fun View.animationHeight(targetHeight: Int, duration: Long = 300, callback: () -> Unit = {}) {
        post {
            val valueAnimator = ValueAnimator
                .ofInt(this.height, targetHeight) // view height
                .setDuration(duration)
            valueAnimator.addUpdateListener {
                val height = it.animatedValue as Int
                // Setting the height field alone does not resize the view; requestLayout makes the
                // parent measure it again with the new value.
                this.layoutParams.height = height
                this.requestLayout()
                // Instead of an end listener, the callback runs when an update frame reports
                // exactly targetHeight, which is the final value the animator reaches.
                if (targetHeight == height) {
                    callback()
                }
            }
            val animatorSet = AnimatorSet()
            // The interpolator is set on the AnimatorSet, which applies it to the single child
            // animator.
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.play(valueAnimator)
            animatorSet.start()
        }
    }

    /**
     * Moves translationY from 100 to 0 pixels, so the view rises 100 px into its laid-out
     * position.
     */
    fun View.bottomIn(durationMillis: Long = 300) {
        post {
            val bottomIn = ValueAnimator
                .ofFloat(100f, 0f)
                .setDuration(durationMillis)
            bottomIn.addUpdateListener {
                onBottomInUpdate(this, it)
            }
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.play(bottomIn)
            animatorSet.start()
        }
    }

    fun View.fadeIn(
        duration: Long = 300,
        fromAlpha: Float = 0F,
        callback: AnimationEventCallback? = null,
        interpolator: Interpolator = LinearInterpolator()
    ) {
        // The view is made visible before the animation starts so the fade is drawn from fromAlpha
        // upward.
        this@fadeIn.visibility = View.VISIBLE
        val alphaAnimation = AlphaAnimation(fromAlpha, 1F)
        alphaAnimation.duration = duration
        // A wrapper listener is used so that each event reaches the caller only when a callback
        // was given.
        alphaAnimation.setAnimationListener(object : AnimationEventCallback() {
            override fun onAnimationStart(animation: Animation) {
                callback?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animation) {
                callback?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation) {
                callback?.onAnimationRepeat(animation)
            }
        })
        this@fadeIn.startAnimation(alphaAnimation)
    }

    /**
     * Fades from full to no opacity. No fillAfter is set and visibility is not changed at the end,
     * so hiding the view is left to the callback.
     */
    fun View.fadeOut(
        duration: Long = 300,
        callback: AnimationEventCallback? = null
    ) {
        this@fadeOut.visibility = View.VISIBLE
        val alphaAnimation = AlphaAnimation(1F, 0F)
        alphaAnimation.duration = duration
        alphaAnimation.setAnimationListener(object : AnimationEventCallback() {
            override fun onAnimationStart(animation: Animation) {
                callback?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animation) {
                callback?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation) {
                callback?.onAnimationRepeat(animation)
            }
        })
        this@fadeOut.startAnimation(alphaAnimation)
    }

    fun View.scaleIn(
        fromX: Float = 0F, toX: Float = 1F,
        fromY: Float = 0F, toY: Float = 1F,
        fromAlpha: Float = 0F, toAlpha: Float = 1F,
        interpolator: Interpolator = LinearInterpolator(),
        duration: Long = 300,
        callback: () -> Unit = {}
    ) {
        /**
        The fillAfter property indicates whether or not to leave the animation in its final state (true) or revert to its original state before the animation started (false).
        The duration property indicates the number of milliseconds for which to run the animation (the "length" of the animation).
        The interpolator property defines how fast or slow the animation is played during the lifetime of the animation. For example, AnimationUtils.loadInterpolator(activity,android.R.anim.accelerate_interpolator) indicates you want an animation that starts slowly but accelerates its speed as it gets closer to the end.
         */
        val animatorSet = AnimationSet(true)
        animatorSet.fillAfter = true
        animatorSet.interpolator = interpolator
        animatorSet.setAnimationListener(object : AnimationEventCallback() {
            override fun onAnimationEnd(animation: Animation) {
                callback()
            }
        })
        // Pivots at 0.5 of the view's own size on each axis, so the view grows from its centre.
        val animation1 = ScaleAnimation(
            fromX, toX,
            fromY, toY,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation1.duration = duration
        val animation2 = AlphaAnimation(fromAlpha, toAlpha)
        animation2.duration = duration
        this.visibility = View.VISIBLE
        animatorSet.addAnimation(animation1)
        animatorSet.addAnimation(animation2)
        this.startAnimation(animatorSet)
    }

    /**
     * Moves the view down by its own height; a 120 px view ends 120 px lower, and fillAfter keeps
     * it there. If height is 0 because the view is not yet laid out, it does not move.
     */
    fun View.slideDown(duration: Int = 600, callback: () -> Unit = {}) {
        this.visibility = View.VISIBLE
        val curAnim = TranslateAnimation(0f, 0f, 0f, this.height.toFloat())
        curAnim.duration = duration.toLong()
        curAnim.fillAfter = true
        curAnim.setAnimationListener(object : AnimationEventCallback() {
            override fun onAnimationEnd(animation: Animation) {
                callback()
            }
        })
        this.startAnimation(curAnim)
    }

    fun View.slideUp(duration: Int = 600, callback: () -> Unit = {}) {
        this.visibility = View.VISIBLE
        // The reverse of slideDown: it starts one height below and moves back to its own position.
        val animate = TranslateAnimation(0f, 0f, this.height.toFloat(), 0f)
        animate.duration = duration.toLong()
        animate.fillAfter = true
        animate.setAnimationListener(object : AnimationEventCallback() {
            override fun onAnimationEnd(animation: Animation) {
                callback()
            }
        })
        this.startAnimation(animate)
    }

}
