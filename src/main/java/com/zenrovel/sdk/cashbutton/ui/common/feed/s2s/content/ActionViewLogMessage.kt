/*
 * Builds the log line for a feed item click; it reads the in-app browser setting each time it is
 * invoked.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import com.zenrovel.sdk.cashbutton.core.AppConstants

internal object ActionViewLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> requestParticipateFeed -> FeedContent::Click -> useInAppBrowser: ${AppConstants.Setting.Feed.useInAppBrowser}"
    }
}
