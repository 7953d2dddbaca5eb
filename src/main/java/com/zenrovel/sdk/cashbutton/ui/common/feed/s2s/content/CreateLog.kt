/*
 * Supplies the fixed log message written when the shopping list fragment is created.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object CreateLog : () -> String{
    override fun invoke(): String = "Feed#FeedShoppingListFragment -> onCreate"
}
