/*
 * Formats an onDestroyed error line; a null message prints as null.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class LogOnDestroyedError(val throwable: Throwable) : () -> String {
    override fun invoke() = "ActivityEventCallbacks::onDestroyed@Exception: ${throwable.message}"
}
