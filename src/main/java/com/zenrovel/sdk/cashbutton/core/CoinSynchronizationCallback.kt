/*
 * Handles the reply to a coin balance request. On success it stores the age-verification flag and
 * the returned coin count in shared stores, passes the stored balance to the caller's callback,
 * then broadcasts a balance update. On failure it only logs and broadcasts.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class CoinSynchronizationCallback(private val callback: ((Int) -> Unit)) :
    IEnvelopeCallback<ResCoinBalance> {

    /**
     * The caller's callback is not invoked here, so it gets no signal when the request fails.
     */
    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.i { "AppDataStore#Coin -> synchronization -> onFailure -> ${failure.rawValue}" }
        FlowerBroadcast.updatedReceivableBalance()
    }

    override fun onSuccess(success: ResCoinBalance) {
        AppConstants.Account.needAgeVerification = success.needAgeVerification
        LogTracer.i { "AppDataStore#Coin -> synchronization -> onSuccess -> ${success.rawValue}" }
        AppDataStore.Coin.balance = success.coin
        // Reads the value back from AppDataStore.Coin.balance after assigning it, so the callback
        // receives what the store holds rather than success.coin directly.
        this.callback.invoke(AppDataStore.Coin.balance)
        FlowerBroadcast.updatedReceivableBalance()
    }
}
