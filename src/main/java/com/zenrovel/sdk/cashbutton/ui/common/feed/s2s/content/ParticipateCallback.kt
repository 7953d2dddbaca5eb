/*
 * Handles the reply to an external-browser participation request for one feed row. On success it
 * opens the returned landing URL and sets isOpendOutBrowser, along with the row's position,
 * participation-check URL and reward condition. onResume reads these fields when the user returns.
 * Both paths do nothing once the fragment is no longer available.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.ResFeedParticipate
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedItemsData
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.ContextExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class ParticipateCallback(
    private val fragment: FeedContentListFragment,
    private val position: Int,
    private val entity: FeedItemsData,
    private val wActivity: Activity
) : IEnvelopeCallback<ResFeedParticipate> {

    override fun onSuccess(rawValue: ResFeedParticipate) {
        if (fragment.available) {
            LogTracer.i(message = ParticipateSuccessLogMessage(rawValue))
            val openUri = Intent(Intent.ACTION_VIEW)
            openUri.data = Uri.parse(rawValue.feedParticipateEntity.landingUrl)
            fragment.startActivity(openUri)
            // onResume reads these four fields together, so each launch sets all of them; a stale
            // position would report the wrong row.
            fragment.isOpendOutBrowser = true
            fragment.position = position
            fragment.participationUrl = entity.checkParticipationUrl
            fragment.rewardCondition = entity.rewardCondition
        }
    }

    override fun onFailure(failure: EnvelopeFailure) {
        if (fragment.available) {
            LogTracer.e(message = ParticipateFailureLogMessage(failure))
            // Only ERROR failures show the server message; other failure types are only logged.
            // The toast is posted through the fragment's leakHandler.
            if (failure.failureType == Envelope.FailureType.ERROR) {
                fragment.leakHandler.post {
                    with(ContextExtension) {
                        wActivity.showToast(failure.serverMessage, 0)
                    }
                }
            }
        }
    }
}
