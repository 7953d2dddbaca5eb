/*
 * Adapts any no-argument action into this class type; invoke just forwards to it.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class InvokeRunnable(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
