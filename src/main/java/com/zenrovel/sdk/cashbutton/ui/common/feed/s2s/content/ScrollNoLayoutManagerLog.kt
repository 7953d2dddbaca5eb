/*
 * Supplies the fixed error message logged when the scroll listener finds no linear layout manager
 * on the list.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object ScrollNoLayoutManagerLog : () -> String {
    override fun invoke(): String = "Feed#FeedShoppingListFragment -> FeedViewHolder::onScrollStateChanged -> :: layoutManager is null"
}
