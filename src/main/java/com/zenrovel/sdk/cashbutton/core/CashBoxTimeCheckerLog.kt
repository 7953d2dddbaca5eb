/*
 * Builds a log line, only when invoked, for setTimeChecker showing the given sync time.
 */
package com.zenrovel.sdk.cashbutton.core

internal class CashBoxTimeCheckerLog(private val cashBoxSyncTime: Long) : () -> String {

    override fun invoke(): String {
        return "AppDataStore#CashBox -> setTimeChecker -> cashBoxSyncTime:${cashBoxSyncTime}"
    }
}
