/*
 * Int callback that ignores the value it receives and does nothing.
 */
package com.zenrovel.sdk.cashbutton.core

internal object CoinBalanceNoOpAction : (Int) -> Unit {
    override operator fun invoke(value: Int) = Unit
}
