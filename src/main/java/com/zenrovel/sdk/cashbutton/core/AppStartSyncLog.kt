package com.zenrovel.sdk.cashbutton.core

// diagnostic log message for AppDataStore.appStartSynchronization()
internal object PkAppStartSyncLog : () -> String {
    /**
     * Constant message; an object suffices since it captures no state.
     */
    override fun invoke(): String = "AppDataStore -> appStartSynchronization"
}
