package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/** Marks the shopping feed's impression URLs as reported once the queue is done. */
internal class ImpressionCallback(private val urls: List<String>, private val fragment: FeedShoppingListFragment) {
    fun onComplete() {
        LogTracer.i(message = ImpressionCompleteLogMessage)
        fragment.loadedImpressionUrl?.addAll(urls)
    }
}
