/*
 * Shows the toolbar search item when the first community page is selected and hides it on the
 * second.
 */
package kr.co.allabex.allabex.ui.community.main

import androidx.viewpager2.widget.ViewPager2
import kr.co.allabex.allabex.R

class CommunityPageChangeListener(private val communityFragment: CommunityFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The menu may not exist yet when the first page is selected; then menuItem is null and
        // nothing changes.
        val menuItem = communityFragment.menu?.findItem(R.id.menu_search)
        // Positions other than 0 and 1 leave the item's visibility as it was.
        when (position) {
            0 -> {
                menuItem?.isVisible = true
            }
            1 -> {
                menuItem?.isVisible = false
            }
        }
    }
}
