/*
 * Supplies a drag shadow drawn from a drawable resource. createResource loads the drawable and
 * sets its bounds to its minimum size. The framework then reads the metrics and calls
 * onDrawShadow.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.max

internal class DrawableDragShadowBuilder(private val movePointer: Point) : View.DragShadowBuilder() {

    private var shadow: Drawable? = null

    override fun onProvideShadowMetrics(shadowSize: Point?, touchPoint: Point?) {
        shadowSize?.x = shadow?.minimumWidth as Int
        shadowSize?.y = shadow?.minimumHeight as Int
        // Negative offsets are clamped to 0, so a pointer at (-5, 12) gives a touch point of (0,
        // 12).
        touchPoint?.x = max(movePointer.x, 0)
        touchPoint?.y = max(movePointer.y, 0)
    }

    override fun onDrawShadow(canvas: Canvas) {
        shadow?.draw(canvas)
    }

    companion object {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Suppress("DEPRECATION")
        fun createResource(context: Context, resId: Int, movePointer: Point): View.DragShadowBuilder {
            return DrawableDragShadowBuilder(movePointer).apply {
                shadow = context.resources.getDrawable(resId, null)
                shadow?.run {
                    // These bounds match the size reported in onProvideShadowMetrics, so the
                    // drawable fills the shadow exactly.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
            }
        }
    }
}
