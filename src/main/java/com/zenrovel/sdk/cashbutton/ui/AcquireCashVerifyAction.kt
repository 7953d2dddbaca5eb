/*
 * Wraps a callback and an index so that invoking it with no arguments calls callback(index).
 */
package com.zenrovel.sdk.cashbutton.ui

internal class AcquireCashVerifyAction(
    private val callback: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}
