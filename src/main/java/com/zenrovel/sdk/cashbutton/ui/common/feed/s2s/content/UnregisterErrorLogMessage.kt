/*
 * Builds the log line for a failed receiver unregistration, including the throwable's string form.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal class UnregisterErrorLogMessage(private val throwable: Throwable) : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> unregisterReceivers -> exception: $throwable"
    }
}
