/*
 * Builds the click log message for a shopping feed item, reading the current in-app browser
 * setting each time it is invoked.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import com.zenrovel.sdk.cashbutton.core.AppConstants

internal object ParticipateFeedClickLog : () -> String {
    override fun invoke(): String = "Feed#FeedShoppingListFragment -> requestParticipateFeed -> FeedContent::Click -> useInAppBrowser: ${AppConstants.Setting.Feed.useInAppBrowser}"
}
