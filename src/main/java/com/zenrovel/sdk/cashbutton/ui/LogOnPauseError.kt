/*
 * Formats an onPause error line; a null message prints as null.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class LogOnPauseError(val throwable: Throwable) : () -> String {
    override fun invoke() = "ActivityEventCallbacks::onPause@Exception: ${throwable.message}"
}
