/*
 * Log text used when refreshVisibleImpressions finds no LinearLayoutManager on the list.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object RequestLayoutNullLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> requestApi # LayoutManager is null"
    }
}
