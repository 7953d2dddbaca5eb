/*
 * Reacts to a new banner list. When the list is null or empty it hides the banner pager and
 * switches auto scrolling off; otherwise it shows the pager and switches auto scrolling on. It
 * then hands the list to the banner adapter and moves the pager back to its starting item without
 * animation.
 */
package kr.co.allabex.allabex.ui.search.main

import android.view.View
import kr.co.allabex.allabex.api.model.BannerResult
import timber.log.Timber

class BannerListObserver(private val fragment: SearchFragment) :
    Function1<List<BannerResult.HomeBanner>?, Unit> {
    override fun invoke(list: List<BannerResult.HomeBanner>?) {
        Timber.d("home banner is changed")
        if (list.isNullOrEmpty()) {
            fragment.binding!!.layoutHeader.bannerPager.visibility = View.GONE
            fragment.binding!!.layoutHeader.bannerPager.apply {
                // stop auto scrolling
                g = false
                h.removeCallbacks(i)
            }
        } else {
            fragment.binding!!.layoutHeader.bannerPager.visibility = View.VISIBLE
            fragment.binding!!.layoutHeader.bannerPager.apply {
                // start auto scrolling
                g = true
                h.postDelayed(i, e)
            }
        }

        // The list goes to the adapter in both branches, including when it is null or empty.
        fragment.bannerAdapter!!.d(list)

        val pager = fragment.binding!!.layoutHeader.bannerPager
        // The start index is 1 when pager.b is true and 0 otherwise. pager.f gets the same value,
        // so it matches the item just selected.
        val currentIndex = if (pager.b) 1 else 0
        pager.setCurrentItem(currentIndex, false)
        pager.f = currentIndex
    }
}
