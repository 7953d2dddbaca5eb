/*
 * Supplies the log text written just before actionCashButtonTask runs.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogActionCashButtonTask : () -> String {
    override fun invoke() = "B-5 'overlayButton?.show(forceShow = true)' -> actionCashButtonTask()"
}
