/*
 * Logs whether CashButtonSetting is initialized and its cashButtonStatus, both read each time
 * invoke runs; trimIndent keeps the | prefixes.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.CashButtonSetting

internal object InitializationStatusLog : () -> String {
    override fun invoke(): String {
        return """
                    CashButtonLayout@init {
                    |   isInitialized: ${CashButtonSetting.isInitialized()}, 
                    |   cashButtonStatus: ${CashButtonSetting.cashButtonStatus}
                    }
                    """.trimIndent()
    }
}
