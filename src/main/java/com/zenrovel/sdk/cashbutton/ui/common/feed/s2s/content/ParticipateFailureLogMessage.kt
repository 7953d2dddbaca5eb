/*
 * Builds the log line for a failed external-browser participation request, including the failure's
 * raw value.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

internal class ParticipateFailureLogMessage(private val failure: EnvelopeFailure) : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> requestParticipateFeed(outBrowser) -> onFailure{ ${failure.rawValue} }"
    }
}
