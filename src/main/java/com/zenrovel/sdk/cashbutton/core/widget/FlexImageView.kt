/*
 * Sizes an image view so that its height follows the given width at the drawable's own aspect
 * ratio, and falls back to standard measuring when that ratio is unknown.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class FlexImageView : AppCompatImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // keeps the drawable's aspect ratio for the measured width
            val calculatedHeight = ceil((width.toFloat() * drawable.intrinsicHeight / drawable.intrinsicWidth).toDouble()).toInt()
            // For a width of 301 and a 200x100 drawable, this sets the height to 151, because
            // 150.5 is rounded up; heightMeasureSpec is not consulted in this branch.
            setMeasuredDimension(width, calculatedHeight)
        } else {
            // Without a drawable of known size, falls back to normal image measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
