/*
 * Supplies the fixed log message written when the shopping list unregisters its broadcast
 * receiver.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object UnregisterReceiverLog : () -> String {
    override fun invoke(): String = "Feed#FeedShoppingListFragment -> unregisterReceivers"
}
