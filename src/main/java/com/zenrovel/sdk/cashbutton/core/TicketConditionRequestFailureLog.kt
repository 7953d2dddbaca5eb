package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

/**
 * Produces the failure log text when invoked, embedding the failure's string form between hash
 * marks.
 */
internal class TicketConditionRequestFailureLog(
    private val failure: EnvelopeFailure,
) : () -> String {
    override fun invoke(): String = "AppDataStore#TicketCondition -> synchronization:getTicket::onFailure # $failure #"
}
