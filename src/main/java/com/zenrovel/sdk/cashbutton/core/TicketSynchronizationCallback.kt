package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicketCount
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * Handles the ticket count response by storing cashTicketCount as AppDataStore.Ticket.quantity on
 * success; failure leaves the quantity untouched. The callback runs on both paths, ahead of
 * logging.
 */
internal class TicketSynchronizationCallback(
    private val callback: () -> Unit,
) : IEnvelopeCallback<ResTicketCount> {
    override fun onFailure(failure: EnvelopeFailure) {
        callback()
        LogTracer.e(message = TicketFailureLog(failure))
    }

    override fun onSuccess(success: ResTicketCount) {
        // Assigned before the callback so the callback already sees the new quantity.
        AppDataStore.Ticket.quantity = success.cashTicketCount
        callback()
        LogTracer.i(message = TicketSuccessLog(success))
    }
}
