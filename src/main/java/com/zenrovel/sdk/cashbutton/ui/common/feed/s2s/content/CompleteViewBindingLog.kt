/*
 * Supplies the fixed log message for the shopping list fragment's view-binding step.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object CompleteViewBindingLog : () -> String{
    override fun invoke(): String = "Feed#FeedShoppingListFragment -> onCompleteViewBinding"
}
