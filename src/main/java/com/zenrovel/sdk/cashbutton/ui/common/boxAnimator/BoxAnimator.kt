/*
 * Plays a 400 ms vertical bounce of the box (scale Y from 1 to 1.1 and back) and keeps only one
 * animator alive at a time.
 */
package com.zenrovel.sdk.cashbutton.ui.common.boxAnimator

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** Animates a box screen's box: a bounce when loading is done. */
internal class BoxAnimator(private val boxView: View) {
    private var current: Animator? = null

    fun loadingCompletedAnimation(listener: Animator.AnimatorListener) {
        // Cancels any earlier bounce first.
        clear()
        current = ObjectAnimator.ofFloat(boxView, View.SCALE_Y, 1f, 1.1f, 1f).apply {
            duration = 400
            addListener(listener)
            start()
        }
    }

    fun clear() {
        current?.cancel()
        current = null
    }
}
