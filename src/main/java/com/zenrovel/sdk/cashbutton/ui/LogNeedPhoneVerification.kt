/*
 * Supplies a fixed phone verification log string as a message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogNeedPhoneVerification : () -> String {
    override fun invoke() = "CashButtonLayout -> needPhoneVerification"
}
