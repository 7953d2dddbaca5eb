/*
 * Builds the log line for a successful external-browser participation request, including the
 * landing URL. ParticipateCallback logs it before opening that URL.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.ResFeedParticipate

internal class ParticipateSuccessLogMessage(private val success: ResFeedParticipate) : () -> String {
    override fun invoke(): String {
        return "Feed#FeedContentListFragment -> requestParticipateFeed(outBrowser) -> onSuccess { landingURL : ${success.feedParticipateEntity.landingUrl} }"
    }
}
