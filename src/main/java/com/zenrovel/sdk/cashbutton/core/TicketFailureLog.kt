/*
 * Builds the log message for a failed ticket count request, embedding the failure's raw value.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

internal class TicketFailureLog(private val failure: EnvelopeFailure) : () -> String {
    override fun invoke(): String {
        return "AppDataStore#Ticket -> synchronization:getTicketCount::onFailure # ${failure.rawValue} #"
    }
}
