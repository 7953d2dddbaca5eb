/*
 * Adapts a plain (String) -> Unit function to the exchange listener interface and forwards each
 * transaction ID to it unchanged.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.CashButtonExchangeConfig

class SetExchangeListenerCallback(private val listener: (String) -> Unit) : CashButtonExchangeConfig.IExchangeListener {
    override fun onRequestExchange(transactionID: String) {
        this@SetExchangeListenerCallback.listener(transactionID)
    }
}
