/*
 * Builds the onDestroy dismissal error log text, including the caught throwable's message.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

internal class DestroyErrorMessage(
    private val error: Throwable,
) : () -> String {
    override fun invoke(): String = "JoinPhoneVerifyFragment -> onDestroy -> dismiss -> error -> ${error.message}"
}
