/*
 * Supplies the fixed log text written just before the placeholder's position is used to launch the
 * real button.
 */
package com.zenrovel.sdk.cashbutton.builder

internal object DummyReleaseLog : () -> String {
    override fun invoke(): String {
        return "DummyCashButtonContainer::release"
    }
}
