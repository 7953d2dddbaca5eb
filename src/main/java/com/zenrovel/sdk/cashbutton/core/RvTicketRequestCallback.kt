/*
 * Handles the reply to a ticket request. On success it stores the receivable count, passes the
 * stored count to the caller, records a time checkpoint and broadcasts a balance update. On
 * failure it passes 0 and broadcasts.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class RvTicketRequestCallback(private val callback: ((Int) -> Unit)) :
    IEnvelopeCallback<ResTicket> {

    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.e { "AppDataStore#RvTicketCondition -> synchronization:getTicket::onFailure # $failure #" }
        this.callback.invoke(0)
        FlowerBroadcast.updatedReceivableBalance()
    }

    override fun onSuccess(success: ResTicket) {
        AppConstants.Account.needAgeVerification = success.needAgeVerification
        // Receivable count equals the configured limit minus the reported tickets. For example, a
        // limit of 5 with 2 reported gives 3. This line does not clamp the result, so a count
        // above the limit yields a negative number.
        val ticketCount = AppConstants.Setting.App.rvTicket.limitCount - success.ticketCount
        AppDataStore.RvTicketCondition.receivableCount = ticketCount
        this.callback.invoke(AppDataStore.RvTicketCondition.receivableCount)
        AppDataStore.RvTicketCondition.setTimeChecker()
        LogTracer.i { "AppDataStore#RvTicketCondition -> synchronization:getTicket::onSuccess # ${success.rawValue} #" }
        FlowerBroadcast.updatedReceivableBalance()
    }
}
