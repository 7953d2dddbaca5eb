package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

/**
 * Log text for when the list's layout manager is null or not a LinearLayoutManager.
 */
internal object LayoutManagerNullLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> FeedViewHolder::onScrollStateChanged -> :: layoutManager is null"
    }
}
