package com.zenrovel.sdk.cashbutton.core.widget.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewbinding.ViewBinding

@SuppressLint("ClickableViewAccessibility")
internal abstract class BaseButtonView<B : ViewBinding>(context: Context, set: AttributeSet? = null) : BaseFrameLayout<B>(context, set) {

    init {
        // scale the button up slightly while it is pressed
        setOnTouchListener { _, event ->
            when {
                event.action == MotionEvent.ACTION_DOWN -> {
                    scaleY = 1.025f
                    scaleX = 1.025f
                }
                event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                    scaleY = 1.0f
                    scaleX = 1.0f
                }
            }
            // Returning false leaves the event unconsumed, so normal click handling still runs
            // after scaling.
            false
        }
    }

}
