/*
 * Provides view helpers: visibility toggles that use GONE rather than INVISIBLE, a click listener
 * that drops rapid repeat taps, and a setter for relative compound drawables.
 */
package com.zenrovel.sdk.cashbutton.support

import android.os.SystemClock
import android.view.View
import android.widget.TextView

/** View helpers of the SDK. */
object ViewExtension {
    private const val DEBOUNCE_MILLIS = 600L

    fun View.toVisible(visibility: Boolean) {
        this.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    @JvmName("toVisibleOf")
    fun toVisible(view: View?, visibility: Boolean) {
        view?.toVisible(visibility)
    }

    fun View.setGone() {
        visibility = View.GONE
    }

    /** Ignores taps that follow the previous one within DEBOUNCE_MILLIS. */
    fun View.setOnClickWithDebounce(action: (View) -> Unit) {
        // Each call keeps its own last timestamp in the listener closure. Starting at 0 lets the
        // first tap through; after that, with the 600 ms gap, taps at 0, 400 and 700 ms run the
        // action at 0 and 700 only.
        var last = 0L
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= DEBOUNCE_MILLIS) {
                last = now
                action(it)
            }
        }
    }

    fun compoundDrawablesWithIntrinsicBounds(targetView: TextView, drawableStart: Int = 0, drawableTop: Int = 0, drawableEnd: Int = 0, drawableBottom: Int = 0) {
        targetView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom)
    }
}
