/*
 * Supplies the fixed error message logged when impression reloading finds no linear layout
 * manager.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object RequestNoLayoutManagerLog : () -> String {
    override fun invoke(): String = "Feed#FeedShoppingListFragment -> requestFeed # LayoutManager is null"
}
