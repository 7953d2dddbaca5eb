/*
 * Supplies the fixed log text written when the user denies the consent dialog.
 */
package com.zenrovel.sdk.cashbutton.builder

internal object ConsentDenyLog : () -> String{
    override fun invoke(): String {
        return "DialogUserInfoProvideConsent::onDeny"
    }
}
