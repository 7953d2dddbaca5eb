/*
 * Records a queue's URLs in the fragment's loadedImpressionUrl once the queue completes, so later
 * loadImpression calls skip them. URLs still in a running queue are not yet filtered.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class FeedImpressionCallback(private val urls: List<String>, private val fragment: FeedContentListFragment) {

    fun onComplete() {
        LogTracer.i(message = ImpressionCompleteLogMessage)
        fragment.loadedImpressionUrl?.addAll(urls)
    }
}
