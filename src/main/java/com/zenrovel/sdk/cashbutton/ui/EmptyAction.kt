/*
 * A no-argument action that does nothing, passed where a callback is required but no follow-up is
 * wanted.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
