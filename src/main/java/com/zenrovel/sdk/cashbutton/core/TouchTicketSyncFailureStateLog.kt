package com.zenrovel.sdk.cashbutton.core

// touch-ticket snapshot log after failure — mirrors the showPopAD/showInterstitial local state
internal object PkTouchTicketSyncFailureStateLog : () -> String {
    /**
     * Reads the store when invoked; failure leaves both flags at earlier values.
     */
    override fun invoke(): String = "TouchTicket -> synchronization -> onFailure { showPopAD: ${AppDataStore.TouchTicket.showPopAD}, showInterstitial: ${AppDataStore.TouchTicket.showInterstitial} }"
}
