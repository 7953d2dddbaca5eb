/*
 * Log text used in onCreate, before the superclass call and receiver registration.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object CreateLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> onCreate"
    }
}
