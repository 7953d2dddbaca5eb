/*
 * Supplies a fixed landing log string as a () -> String message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogLanding : () -> String {
    override fun invoke() = "CashButtonLayout -> landing"
}
