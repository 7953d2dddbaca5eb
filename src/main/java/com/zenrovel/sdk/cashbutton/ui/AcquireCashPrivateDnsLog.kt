/*
 * Builds a multi-line log message reporting the private DNS setting from AppConstants, read each
 * time invoke runs.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.AppConstants

internal object AcquireCashPrivateDnsLog : () -> String {
    override fun invoke(): String {
        return """
            CashButtonLayout@actionCashAcquire -> 'check private DNS'
            |   AppDataStore.Advertise.usePrivateDns: ${AppConstants.Setting.Advertise.usePrivateDns}
            }
            """.trimIndent()
    }
}
