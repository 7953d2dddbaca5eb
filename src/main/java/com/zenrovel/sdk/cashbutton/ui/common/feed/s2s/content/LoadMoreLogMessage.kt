package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

/**
 * Log text emitted each time the scroller asks for another page.
 */
internal object LoadMoreLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> { onLoadMore }"
    }
}
