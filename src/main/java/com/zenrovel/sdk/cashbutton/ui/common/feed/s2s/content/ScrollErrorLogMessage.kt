/*
 * Builds the scroll-error log line for FeedScrollListener; invoking it also prints the throwable's
 * stack trace.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal class ScrollErrorLogMessage(private val throwable: Throwable) : () -> String {
    override fun invoke(): String {
        throwable.printStackTrace()
        return "Feed#FeedContentListFragment -> FeedViewHolder::onScrollStateChanged -> :: ${Unit}"
    }
}
