package com.zenrovel.sdk.cashbutton.launcher.listener

/** Partner app listener of the public SDK API. */
interface ICashExchangeListener {
    fun onRequestExchange(transactionID: String)
}
