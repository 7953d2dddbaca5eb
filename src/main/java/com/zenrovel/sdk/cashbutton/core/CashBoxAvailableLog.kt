/*
 * Builds a log line, only when invoked, pairing the stored CashBox.isAvailable with a given value.
 */
package com.zenrovel.sdk.cashbutton.core

internal class CashBoxAvailableLog(private val value: Boolean) : () -> String {

    override fun invoke(): String {
        return "AppDataStore#CashBox ->  { field: ${AppDataStore.CashBox.isAvailable}, value: ${this.value} } "
    }
}
