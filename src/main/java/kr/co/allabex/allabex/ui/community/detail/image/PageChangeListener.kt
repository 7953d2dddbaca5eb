/*
 * Keeps ImagePagerActivity's currentPosition and page counter in step with the pager. Each time a
 * page is selected, it stores the zero-based index and shows it one-based over pageCount; for
 * example, index 0 of 4 reads "1/4". Scroll callbacks do nothing.
 */
package kr.co.allabex.allabex.ui.community.detail.image

import android.annotation.SuppressLint
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

class PageChangeListener(private val activity: ImagePagerActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(position: Int) {}

    override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

    @SuppressLint("DefaultLocale")
    override fun onPageSelected(position: Int) {
        activity.currentPosition = position
        Timber.d("length : ${activity.pageCount}, position : $position")
        activity.binding.pageCounter.text = String.format("%1\$d/%2\$d", (position + 1), activity.pageCount)
    }
}
