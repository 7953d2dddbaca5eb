/*
 * Builds a log line, only when invoked, for a dispatcher sync check, reporting the current and
 * sync times.
 */
package com.zenrovel.sdk.cashbutton.core

internal class CashBoxDispatchLog(
    private val currentTime: Long,
    private val syncTime: Long
) : () -> String {

    override fun invoke(): String {
        return buildString {
            append("AppDataStore#CashBox -> synchronizationFromDispatcher -> { synchronization:")
            // Prints true when the two times differ, e.g. currentTime 5 and syncTime 3 give true.
            append(currentTime != syncTime)
            append(", currentTime:")
            append(currentTime)
            append(", syncTime:")
            append(syncTime)
            append(" }")
        }
    }
}
