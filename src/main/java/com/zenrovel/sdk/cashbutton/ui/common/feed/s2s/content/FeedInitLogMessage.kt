/*
 * Log text used from the fragment's init block, at construction time.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object FeedInitLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> init"
    }
}
