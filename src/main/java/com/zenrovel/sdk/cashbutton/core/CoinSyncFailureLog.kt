/*
 * Builds a log line, only when invoked, for a failed coin sync, showing the server message.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

internal class CoinSyncFailureLog(
    private val failure: EnvelopeFailure
) : () -> String {
    override fun invoke(): String = "AppDataStore#Coin -> synchronization::onFailure # ${failure.serverMessage} #"
}
