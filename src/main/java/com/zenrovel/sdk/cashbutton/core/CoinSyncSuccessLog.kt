/*
 * Builds a log line, only when invoked, for a successful coin sync, showing the raw reply value.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance

internal class CoinSyncSuccessLog(
    private val balance: ResCoinBalance
) : () -> String {
    override fun invoke(): String = "AppDataStore#Coin -> synchronization::onSuccess # ${balance.rawValue} #"
}
