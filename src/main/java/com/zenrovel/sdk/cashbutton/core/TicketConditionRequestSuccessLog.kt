package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket

/**
 * Produces the success log text when invoked, embedding the ticket response's rawValue between
 * hash marks.
 */
internal class TicketConditionRequestSuccessLog(
    private val ticket: ResTicket,
) : () -> String {
    override fun invoke(): String = "AppDataStore#TicketCondition -> synchronization:getTicket::onSuccess # ${ticket.rawValue} #"
}
