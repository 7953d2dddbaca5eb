/*
 * Balance callback that ignores both the balance and the blocked flag.
 */
package com.zenrovel.sdk.cashbutton.core

internal object CashIgnoreAction : (Int, Boolean) -> Unit {
    override operator fun invoke(balance: Int, isBlocked: Boolean) = Unit
}
