/*
 * Reads the coin balance, cash balance and history with GETs and saves coins with a POST; each
 * answer is parsed into its own type.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/** Balance and history endpoints of the SDK's server. */
object ApiCash {
    fun getCoinBalance(callback: IEnvelopeCallback<ResCoinBalance>) =
        Envelope.get("cash/coin", emptyMap(), ::ResCoinBalance, callback)

    fun getCashBalance(callback: IEnvelopeCallback<ResCashBalance>) =
        Envelope.get("cash/balance", emptyMap(), ::ResCashBalance, callback)

    /**
     * A POST with no parameters sends the body "{}". The answer has the same type as
     * getCoinBalance.
     */
    fun postSaveCoin(callback: IEnvelopeCallback<ResCoinBalance>) =
        Envelope.post("cash/coin/save", emptyMap(), ::ResCoinBalance, callback)

    fun getHistory(callback: IEnvelopeCallback<ResCashHistory>) =
        Envelope.get("cash/history", emptyMap(), ::ResCashHistory, callback)
}
