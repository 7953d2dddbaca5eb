/*
 * Handles a balance reply: success stores the balance in AppDataStore.Cash and passes it on with a
 * false blocked flag; failure passes zero with a flag that is true only for an INSPECTION failure.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class CashSyncCallback(private val callback: (Int, Boolean) -> Unit) :
    IEnvelopeCallback<ResCashBalance> {

    override fun onSuccess(success: ResCashBalance) {
        AppDataStore.Cash.balance = success.balance
        callback(success.balance, false)
        LogTracer.i { "AppDataStore#Cash -> synchronization:getBalance::onSuccess # ${success.rawValue} #" }
    }

    override fun onFailure(failure: EnvelopeFailure) {
        // The stored balance stays unchanged here, yet the callback receives 0 rather than the
        // last known value.
        callback(0, (failure.failureType == Envelope.FailureType.INSPECTION))
        LogTracer.e { "AppDataStore#Cash -> synchronization:getBalance::onFailure # $failure #" }
    }
}
