/*
 * Supplies a fixed inspection log string as a () -> String message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogInspection : () -> String {
    override fun invoke() = "CashButtonLayout -> inspection"
}
