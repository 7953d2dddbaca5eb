/*
 * Image view forced to a 16:9 shape by setting height to width * 9 / 16. For example, 320 px wide
 * gives 180 px tall, and integer division rounds any fraction down.
 */
package kr.co.allabex.allabex.ui.community.main

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class YoutubeThumbnailView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthModified = measuredWidth
        val heightModified = measuredWidth * 9 / 16

        setMeasuredDimension(widthModified, heightModified)
    }
}
