/*
 * Builds a log line, only when invoked, pairing the stored coin balance with the buttonRefresh
 * maximumCash setting.
 */
package com.zenrovel.sdk.cashbutton.core

internal object CoinStateLog : () -> String {
    override operator fun invoke(): String {
        return "AppDataStore#Coin -> synchronization -> { balance: ${AppDataStore.Coin.balance}, maximumCash: ${AppConstants.Setting.App.buttonRefresh.maximumCash} }"
    }
}
