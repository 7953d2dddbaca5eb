/*
 * Builds the log line giving the first and last visible positions that impressions are loaded for.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal class ScrollPositionLogMessage(private val first: Int, private val last:Int) : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> { firstVisiblePos: $first, lastVisiblePos: $last }"
    }
}
