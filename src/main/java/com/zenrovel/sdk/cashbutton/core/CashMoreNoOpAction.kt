/*
 * A no-argument action that does nothing, fitting any success callback slot.
 */
package com.zenrovel.sdk.cashbutton.core

internal object CashMoreNoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}
