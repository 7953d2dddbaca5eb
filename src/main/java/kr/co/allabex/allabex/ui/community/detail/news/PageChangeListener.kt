/*
 * Keeps NewsDetailActivity in step with its image pager. On each page selection it stores the
 * position and writes a 1-based "n/total" title. It also hides rootLayout on the last page.
 */
package kr.co.allabex.allabex.ui.community.detail.news

import android.annotation.SuppressLint
import android.view.View

import androidx.viewpager.widget.ViewPager

import timber.log.Timber

class PageChangeListener(private val activity: NewsDetailActivity) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    @SuppressLint("DefaultLocale")
    override fun onPageSelected(position: Int) {
        activity.currentPage = position

        Timber.d("length : ${activity.pageCount}, position : $position")
        activity.binding!!.let {
            it.titleText.text = String.format("%1\$d/%2\$d", position + 1, activity.pageCount)
            // With pageCount 3, position 2 shows "3/3" and hides rootLayout, while positions 0 and
            // 1 keep it visible.
            it.rootLayout.visibility =
                if (position + 1 == activity.pageCount) View.GONE else View.VISIBLE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
