/*
 * Fixed log text for the sign-up update; it holds no state.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object UpdateSignUpLog : () -> String {
    override fun invoke(): String {
        return "CashButtonLayout ->  updateSignUp"
    }
}
