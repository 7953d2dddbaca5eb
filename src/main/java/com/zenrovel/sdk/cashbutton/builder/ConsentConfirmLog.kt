/*
 * Supplies the fixed log text written when the user confirms the consent dialog.
 */
package com.zenrovel.sdk.cashbutton.builder

internal object ConsentConfirmLog : () -> String {
    override fun invoke(): String {
        return "DialogUserInfoProvideConsent::onConfirm"
    }
}
