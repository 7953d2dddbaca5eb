/*
 * Sizes an image pager to its content. When the height is not fixed, each page the pager currently
 * holds is measured without a height limit, and the tallest sets an exact height.
 */
package kr.co.allabex.allabex.ui.community.detail.image

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that measures its children, so a wrap_content height takes the tallest page instead
 * of filling the parent.
 */
class MeasuredViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = maxOf(height, child.measuredHeight)
            }
            // If no page is held, or every page measures 0, the incoming spec passes through
            // unchanged. Pages of 300 and 420 px give EXACTLY 420.
            if (height > 0) heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
