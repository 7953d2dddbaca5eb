/*
 * Supplies tab labels by position from a list. With type_feed, entries are used as text; with any
 * other type, they are treated as string resource IDs.
 */
package kr.co.allabex.allabex.ui.community.main

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator (private val type: Int, private val tabElements: List<Any>) : TabLayoutMediator.TabConfigurationStrategy {
    companion object {
        val type_feed = 0
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(type) {
            type_feed -> {
                // The list needs an entry for every tab position, and here each entry must be a
                // CharSequence or the cast throws.
                tab.text = tabElements[position] as CharSequence
            }

            // 그 외에는 문자열 리소스 ID 목록
            else -> {
                // Entries must be Numbers here; each one is passed to setText as a string resource
                // ID.
                tab.setText((tabElements[position] as Number).toInt())
            }
        }
    }
}
