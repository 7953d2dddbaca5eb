/*
 * A no-argument callback that does nothing, exposed as one shared instance.
 */
package com.zenrovel.sdk.cashbutton.core

internal class TicketNoOp : () -> Unit {
    private fun doNothing() = Unit

    override fun invoke() = doNothing()

    companion object {
        val instance = TicketNoOp()
    }
}
