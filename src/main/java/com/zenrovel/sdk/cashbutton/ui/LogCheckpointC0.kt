/*
 * Supplies a fixed checkpoint string as a () -> String message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogCheckpointC0 : () -> String {
    override fun invoke() = "C-0"
}
