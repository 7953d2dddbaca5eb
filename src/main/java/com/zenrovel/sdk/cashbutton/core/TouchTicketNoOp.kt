/*
 * Exposes one shared do-nothing touch-ticket action as an internal function value.
 */
package com.zenrovel.sdk.cashbutton.core

private object PkTouchTicketNoOp : () -> Unit {
    override fun invoke() {}
}

private val noopTouchTicket: () -> Unit = PkTouchTicketNoOp

internal val touchTicketNoopAction: () -> Unit = noopTouchTicket
