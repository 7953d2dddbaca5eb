/*
 * Runs the wrapped callback when invoked, serving as the agreement dialog's positive action.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register

internal class PhoneAgreementAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.callback.invoke()
    }
}
