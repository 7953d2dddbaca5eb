/*
 * Builds a multi-line log message that reports synchronization as true when currentTime and
 * conditionTime differ.
 */
package com.zenrovel.sdk.cashbutton.core

internal class RvTicketSyncLog(
    private val currentTime: Long,
    private val conditionTime: Long,
) : () -> String {
    override fun invoke(): String {
        // trimIndent strips only the shared leading whitespace, so the pipe characters stay in the
        // output.
        return """
                AppDataStore#RvTicketCondition -> synchronizationFromDispatcher {
                |   synchronization: ${currentTime != conditionTime},
                |   currentTime: $currentTime,
                |   conditionTime:${conditionTime}
                }
                """.trimIndent()
    }
}
