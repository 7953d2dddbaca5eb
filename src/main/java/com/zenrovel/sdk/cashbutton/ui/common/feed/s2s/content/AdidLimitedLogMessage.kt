/*
 * Log text used when the advertising ID is invalid or ad tracking is limited.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object AdidLimitedLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> requestFeed -> Adid is limitTracking!"
    }
}
