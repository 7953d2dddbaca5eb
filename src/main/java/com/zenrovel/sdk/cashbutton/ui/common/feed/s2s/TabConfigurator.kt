/*
 * Acts as both a TabLayoutMediator tab strategy and a SynchronizationGuard critical section, with
 * behaviour chosen by the integer type. host and extra are untyped and cast per type, so callers
 * must pass matching objects or the casts throw ClassCastException.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.my.article.tabs.MyArticleTabsActivity

internal class TabConfigurator(type: Int, host: Any, extra: Any) : TabLayoutMediator.TabConfigurationStrategy, SynchronizationGuard.CriticalSection<Any?> {
    private val type = type
    private val host = host
    private val extra = extra

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(this.type) {
            // Type 0 delegates to FeedSectionFragment, passing the TabLayout held in extra.
            0 -> FeedSectionFragment.configureFeedTab(this.host as FeedSectionFragment, this.extra as TabLayout, tab, position)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val tabTitlesResIds: List<Int> = this.extra as List<Int>
                // The other types inflate custom_tab and take the title resource at this position
                // from extra, so the list needs an entry for every tab position.
                val tabView = LayoutInflater.from(this.host as MyArticleTabsActivity).inflate(R.layout.custom_tab, null)
                tabView.findViewById<TextView>(R.id.tab_title).setText(tabTitlesResIds[position])
                tab.customView = tabView
            }
        }
    }

    override fun execute(): Any? {
        // The when has only an else branch, so every type forwards host and extra, cast, to
        // Uploader.c and returns its result.
        when(this.type) {
            else -> return Uploader.c(this.host as Uploader, this.extra as Map<*, *>)
        }
    }
}
