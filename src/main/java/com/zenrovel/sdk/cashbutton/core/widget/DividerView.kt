/*
 * Draws one dashed line through the centre of the view, either horizontal or vertical. Dash
 * length, gap, thickness, colour and orientation are read once from XML attributes into a stroke
 * Paint, and onDraw reuses that Paint on every draw.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zenrovel.sdk.cashbutton.R

class DividerView(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)


    private val dashThickness: Int
    private val dashLength: Int
    private val dashGap: Int
    private val color: Int
    private val orientation: Int
    /**
     * Property initialisers run before init in declaration order, so ORIENTATION_HORIZONTAL
     * already holds 0 when init uses it as the default.
     */
    var ORIENTATION_HORIZONTAL = 0
    var ORIENTATION_VERTICAL = 1


    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0)
        try {
            dashGap = typedArray.getDimensionPixelSize(R.styleable.DividerView_ldv_dashGap, 5)
            dashLength = typedArray.getDimensionPixelSize(R.styleable.DividerView_ldv_dashLength, 5)
            dashThickness = typedArray.getDimensionPixelSize(R.styleable.DividerView_ldv_dashThickness, 3)
            color = typedArray.getColor(R.styleable.DividerView_ldv_color, Color.BLACK)
            orientation = typedArray.getInt(R.styleable.DividerView_ldv_orientation, ORIENTATION_HORIZONTAL)

            paint.color = color
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = dashThickness.toFloat()
            // The intervals give the on-length and then the off-length, starting at phase 0; with
            // the 5 px defaults, each dash and each gap spans 5 px.
            paint.pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashGap.toFloat()), 0F)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Any orientation value other than 0 draws vertically. For example, a horizontal divider
        // 10 px tall is drawn at y = 5 across the full width.
        if (orientation == ORIENTATION_HORIZONTAL) {
            val start = height * 0.5f
            val stop = height * 0.5f
            canvas.drawLine(0f, start, width.toFloat(), stop, paint)
        } else {
            val start = width * 0.5f
            val stop = width * 0.5f
            canvas.drawLine(start, 0f, stop, height.toFloat(), paint)
        }
    }
}
