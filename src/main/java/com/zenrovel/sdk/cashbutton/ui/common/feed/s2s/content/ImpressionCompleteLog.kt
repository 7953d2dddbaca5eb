/*
 * Supplies a fixed log message for the completion of an impression task queue in the shopping
 * list.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

internal object ImpressionCompleteLog : () -> String {
    override fun invoke(): String = "Feed#FeedShoppingListFragment -> FeedViewHolder::viewBind -> EnvelopeGetTaskQueue::onComplete"
}
