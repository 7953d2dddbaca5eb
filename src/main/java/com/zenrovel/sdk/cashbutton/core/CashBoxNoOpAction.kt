/*
 * Shared no-argument action that does nothing, usable where a callback is required.
 */
package com.zenrovel.sdk.cashbutton.core

internal object CashBoxNoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}
