/*
 * Handles a save coin reply: success stores the coin balance and accumulated cash in
 * AppDataStore.Coin, passes the stored balance to the callback and broadcasts a cash button click;
 * failure passes -1, shows a toast on the given activity and broadcasts a receivable balance
 * update.
 */
package com.zenrovel.sdk.cashbutton.core

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class RequestSaveCoinCallback(
    private val callback: (Int) -> Unit,
    private val activity: Activity
) : IEnvelopeCallback<ResCoinBalance> {
    override fun onSuccess(success: ResCoinBalance) {
        LogTracer.i { "AppDataStore#Coin -> requestSaveCoin::onSuccess -> # ${success.rawValue} #" }
        AppDataStore.Coin.also {
            it.balance = success.coin
            it.accumulatedCash = success.accumulatedCash
            // Passes it.balance, which was just set from success.coin, so the callback sees the
            // new value.
            this.callback(it.balance)
        }
        FlowerBroadcast.clickCashButton()
    }

    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.i { "AppDataStore#Coin -> requestSaveCoin::onFailure # $failure #" }
        this.callback(-1)
        failure.showToast(activity)
        FlowerBroadcast.updatedReceivableBalance()
    }
}
