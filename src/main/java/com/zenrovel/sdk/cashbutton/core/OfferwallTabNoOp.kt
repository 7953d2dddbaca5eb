/*
 * A no-argument callback that does nothing, shared through one instance.
 */
package com.zenrovel.sdk.cashbutton.core

internal class OfferwallTabNoOp : () -> Unit {
    private fun doNothing() = Unit

    override fun invoke() = doNothing()

    companion object {
        val instance = OfferwallTabNoOp()
    }
}
