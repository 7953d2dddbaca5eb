/*
 * Builds a log message that reports synchronization as true whenever currentTime and syncTime
 * differ, alongside both values.
 */
package com.zenrovel.sdk.cashbutton.core

internal class PopPopBoxSyncLog(
    private val currentTime: Long,
    private val syncTime: Long,
) : () -> String {
    override fun invoke(): String =
        "AppDataStore#PopPopBox -> synchronizationFromDispatcher -> { synchronization:${currentTime != syncTime}, currentTime:${currentTime}, syncTime:${syncTime} }"
}
