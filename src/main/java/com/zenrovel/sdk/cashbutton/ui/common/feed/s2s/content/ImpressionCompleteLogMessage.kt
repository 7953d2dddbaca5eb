package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

/**
 * Log text emitted when an impression batch completes, before its URLs are recorded.
 */
internal object ImpressionCompleteLogMessage : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> FeedViewHolder::viewBind -> EnvelopeGetTaskQueue::onComplete"
    }
}
