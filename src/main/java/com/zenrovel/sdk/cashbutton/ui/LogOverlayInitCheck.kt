/*
 * Supplies a fixed initialization check log string as a message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogOverlayInitCheck : () -> String {
    override fun invoke() = "A-1 'overlayButton?.isInitialized'"
}
