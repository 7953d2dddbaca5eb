/*
 * Supplies a fixed checkpoint string as a () -> String message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogGuidePopupStart : () -> String {
    override fun invoke() = "B-0"
}
