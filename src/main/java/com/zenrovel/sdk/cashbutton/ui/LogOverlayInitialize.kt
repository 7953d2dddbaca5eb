/*
 * Supplies the log text written when ShowOverlayTask starts showing the overlay.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogOverlayInitialize : () -> String {
    override fun invoke() = "B-3 'overlayButton?.initialize'"
}
