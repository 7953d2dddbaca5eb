/*
 * Supplies the fixed log message written after the shopping list's receiver registration step.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object RegisterReceiverSuccessLog : () -> String{
    override fun invoke(): String = "Feed#FeedShoppingListFragment -> registerReceivers #Success"
}
