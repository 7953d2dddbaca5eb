/*
 * Turns the ticket request result into a receivable count for the caller. Failure reports zero and
 * leaves the stored state alone. Either way, a balance-update broadcast goes out last so listeners
 * can refresh.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

// TicketCondition: handles the getTicket() response — updates count + time-checker, fires callback
internal class TicketConditionRequestCallback(
    private val callback: (Int) -> Unit,
) : IEnvelopeCallback<ResTicket> {
    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.e(message = TicketConditionRequestFailureLog(failure))
        // Zero is only passed to the callback; TicketCondition.receivableCount keeps its previous
        // value.
        callback(0)
        FlowerBroadcast.updatedReceivableBalance()
    }

    override fun onSuccess(success: ResTicket) {
        AppConstants.Account.needAgeVerification = success.needAgeVerification
        AppDataStore.TicketCondition.apply {
            // Example: limitCount 10 and ticketCount 3 store 7. Nothing clamps the result, so a
            // ticketCount above the limit gives a negative count.
            receivableCount = AppConstants.Setting.App.cashTicket.limitCount - success.ticketCount
            // The callback gets the value just stored, before setTimeChecker runs.
            callback(receivableCount)
            setTimeChecker()
        }
        LogTracer.i(message = TicketConditionRequestSuccessLog(success))
        FlowerBroadcast.updatedReceivableBalance()
    }
}
