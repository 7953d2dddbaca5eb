/*
 * Supplies a fixed forced show log string as a message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogOverlayForcedShow : () -> String {
    override fun invoke() = "A-2 'overlayButton?.show(forceShow = true)'"
}
