/*
 * Builds the onStop dismissal error log text, including the caught throwable's message.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

internal class StopErrorMessage(
    private val error: Throwable,
) : () -> String {
    override fun invoke(): String = "JoinPhoneVerifyFragment -> onStop -> dismiss -> error -> ${error.message}"
}
