/*
 * A base Animator listener whose four events do nothing, so subclasses override only the events
 * they need.
 */
package com.zenrovel.sdk.cashbutton.support

import android.animation.Animator

internal open class AnimatorEventCallback : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
