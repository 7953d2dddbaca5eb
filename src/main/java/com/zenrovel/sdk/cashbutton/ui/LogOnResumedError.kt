/*
 * Formats an onResumed error line; a null message prints as null.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class LogOnResumedError(val throwable: Throwable) : () -> String {
    override fun invoke() = "ActivityEventCallbacks::onResumed@Exception: ${throwable.message}"
}
