/*
 * Image view whose height is always half its measured width, whatever height the layout asks for.
 * For example, 600 px wide gives 300 px tall.
 */
package kr.co.allabex.allabex.ui.community.main

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CustomImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth

        val widthModified = width * 1
        // Integer division rounds down, so a width of 301 gives a height of 150.
        val heightModified = width * 1 / 2

        setMeasuredDimension(widthModified, heightModified)
    }

}
