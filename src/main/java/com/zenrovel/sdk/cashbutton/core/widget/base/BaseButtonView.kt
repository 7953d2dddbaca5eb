/*
 * Gives button views press feedback: they grow to 1.025 times their size on touch down and go back
 * to normal afterwards, without consuming the touch.
 */
package com.zenrovel.sdk.cashbutton.core.widget.base

import android.view.View
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewbinding.ViewBinding

@SuppressLint("ClickableViewAccessibility")
internal abstract class BaseButtonView<B : ViewBinding>(context: Context, set: AttributeSet? = null) : BaseFrameLayout<B>(context, set) {
    companion object {
        /** Scales the button up slightly while pressed; never consumes the event. */
        @JvmStatic
        fun pressScaleTouch(target: BaseButtonView<*>, view: View?, event: MotionEvent?): Boolean {
            // Unlike the init listener, every action other than ACTION_DOWN, ACTION_MOVE and a
            // null event included, resets the scale to 1.0.
            val scale = if (event?.action == MotionEvent.ACTION_DOWN) 1.025f else 1.0f
            target.scaleX = scale
            target.scaleY = scale
            return false
        }
    }


    init {
        // scale the button up slightly while it is pressed
        setOnTouchListener { _, event ->
            when {
                event.action == MotionEvent.ACTION_DOWN -> {
                    scaleY = 1.025f
                    scaleX = 1.025f
                }
                // Other actions such as ACTION_MOVE leave the scale alone, so the enlarged size
                // holds for the whole press.
                event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                    scaleY = 1.0f
                    scaleX = 1.0f
                }
            }
            // Returning false lets click and long-click handling still receive the event.
            false
        }
    }

}
