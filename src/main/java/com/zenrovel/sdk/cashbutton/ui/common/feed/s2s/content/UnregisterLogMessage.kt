/*
 * Log text used on every unregisterReceiver call, before the registration check.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object UnregisterLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> unregisterReceivers"
    }
}
