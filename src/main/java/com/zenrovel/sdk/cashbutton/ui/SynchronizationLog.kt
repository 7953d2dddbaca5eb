/*
 * Logs the needButtonAction flag twice, once as its own value and once inside the text naming the
 * next synchronization call.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class SynchronizationLog(private val needButtonAction: Boolean) : () -> String {
    override fun invoke(): String {
        return """
                    CashButtonLayout@init -> CashButtonInspectionBottomView -> onSynchronization {
                    |   needButtonAction: $needButtonAction,
                    |   nextCallback: 'synchronization($needButtonAction)'
                    }
                    """.trimIndent()
    }
}
