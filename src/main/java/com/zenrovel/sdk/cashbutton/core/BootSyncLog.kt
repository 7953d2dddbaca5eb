package com.zenrovel.sdk.cashbutton.core

// diagnostic log message for AppDataStore.bootSynchronization()
internal object PkBootSyncLog : () -> String {
    /**
     * Constant message; an object suffices since it captures no state.
     */
    override fun invoke(): String = "AppDataStore -> bootSynchronization"
}
