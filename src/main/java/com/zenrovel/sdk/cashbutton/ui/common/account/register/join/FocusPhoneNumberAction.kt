/*
 * Returns input focus to the phone number field; does nothing once the fragment's binding is null.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

internal class FocusPhoneNumberAction(
    private val fragment: JoinPhoneVerifyFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding
            ?.avtCpAjpvfEtPhoneNumber
            ?.requestFocus()
    }
}
