/*
 * Builds the log line for a failed receiver registration, including the throwable's string form.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal class RegisterErrorLogMessage(private val throwable: Throwable) : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> registerReceivers #Exception: $throwable"
    }
}
