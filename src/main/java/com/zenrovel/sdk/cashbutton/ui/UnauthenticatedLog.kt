/*
 * Fixed log text for the unauthenticated case; it holds no state.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object UnauthenticatedLog : () -> String {
    override fun invoke(): String {
        return "CashButtonLayout -> unAuthenticated"
    }
}
