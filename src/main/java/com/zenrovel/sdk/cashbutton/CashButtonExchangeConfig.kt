/*
 * Keeps one partner listener for exchange requests. init replaces any earlier listener, and
 * exchangeListener stays null until init runs.
 */
package com.zenrovel.sdk.cashbutton

/** Partner hook for cash exchange requests. */
object CashButtonExchangeConfig {
    interface IExchangeListener {
        fun onRequestExchange(transactionID: String)
    }

    var exchangeListener: IExchangeListener? = null
        private set

    fun init(listener: IExchangeListener) {
        exchangeListener = listener
    }
}
