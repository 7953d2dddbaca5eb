/*
 * Serves a caller-filled list of fragments to a ViewPager2, one page per list entry.
 */
package kr.co.allabex.allabex.ui.community.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommunityPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Fragments must be added before the pager asks for pages; the page count is read from this
     * list's size.
     */
    val fragments = arrayListOf<Fragment>()
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = this.fragments.size
}
