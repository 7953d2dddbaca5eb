/*
 * Builds the onDestroy dismiss-failure message, appending the throwable's message, possibly null.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register

internal class DestroyErrorLog(private val error: Throwable) : () -> String {
    override fun invoke(): String =
        "AccountRegisterFragment -> onDestroy -> dismiss -> error -> ${error.message}"
}
