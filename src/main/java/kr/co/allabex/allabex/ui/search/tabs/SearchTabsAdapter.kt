/*
 * Supplies the three ViewPager2 pages of the search screen: call logs at position 0, search
 * history at position 1, and contacts for every other position.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchTabsAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * This count must match the branches below, because any position above 1 falls through to the
     * contacts page.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SearchCallLogsFragment().apply {
                arguments = Bundle()
            }
            1 -> SearchHistoryTabFragment().apply {
                arguments = Bundle()
            }
            else -> SearchContactsFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
