/*
 * Supplies a fixed null overlay log string as a message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogOverlayNullY : () -> String {
    override fun invoke() = "X 'overlay button is null'"
}
