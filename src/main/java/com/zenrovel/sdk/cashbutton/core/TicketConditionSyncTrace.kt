package com.zenrovel.sdk.cashbutton.core

/**
 * Produces a multi-line trace of a dispatcher synchronization check, reporting both times and
 * whether they differ.
 */
internal class TicketConditionSyncTrace(
    private val currentTime: Long,
    private val conditionTime: Long,
) : () -> String {
    override fun invoke(): String {
        // The | marks remain in the output because trimIndent, not trimMargin, is used; times 100
        // and 90 print synchronization: true.
        return """
                AppDataStore#TicketCondition -> synchronizationFromDispatcher {
                |   synchronization: ${currentTime != conditionTime},
                |   currentTime:$currentTime,
                |   conditionTime:$conditionTime
                }
                """.trimIndent()
    }
}
