package com.zenrovel.sdk.cashbutton

import android.content.Context

/** Holds the application context the SDK runs with; set once by CashButtonSDK. */
object CashButtonContextor {
    var applicationContext: Context? = null
        private set

    fun init(context: Context) {
        applicationContext = context.applicationContext
    }

    fun isInitialized(): Boolean = applicationContext != null
}
