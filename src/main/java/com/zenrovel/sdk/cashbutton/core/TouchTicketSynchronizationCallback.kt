/*
 * Completes a touch-ticket synchronization request by invoking the caller's callback once per
 * response. On success that happens after both ad flags are stored. On failure it happens before
 * the error logs.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTouchTicketUser
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

// sync response callback — updates showPopAD/showInterstitial flags on success and invokes callback on both paths
internal class TouchTicketSynchronizationCallback(
    private val callback: () -> Unit,
) : IEnvelopeCallback<ResTouchTicketUser> {
    override fun onFailure(failure: EnvelopeFailure) {
        callback()
        LogTracer.e(message = TouchTicketSyncFailureLog(failure))
        // Logged after the callback, so it shows the flags as they stand then, which failure
        // leaves at their earlier values.
        LogTracer.e(message = PkTouchTicketSyncFailureStateLog)
    }

    override fun onSuccess(success: ResTouchTicketUser) {
        AppDataStore.TouchTicket.also {
            it.showPopAD = success.showPopAD
            it.showInterstitial = success.showInterstitial
            // Called only after both flags are set, so the callback reads the updated values.
            callback()
        }
        LogTracer.i(message = TouchTicketSyncSuccessLog(success))
    }
}
