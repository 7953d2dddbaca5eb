package com.zenrovel.sdk.cashbutton.support

import android.graphics.drawable.Drawable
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
        var last = 0L
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= DEBOUNCE_MILLIS) {
                last = now
                action(it)
            }
        }
    }

    fun compoundDrawablesWithIntrinsicBounds(view: TextView, start: Drawable? = null, top: Drawable? = null, end: Drawable? = null, bottom: Drawable? = null) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
    }
}
