/*
 * Log text used when the fragment's view binding completes, before the list is set up.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object ViewBindingLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> onCompleteViewBinding"
    }
}
