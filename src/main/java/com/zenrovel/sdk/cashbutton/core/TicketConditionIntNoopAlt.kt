/*
 * Acts like ticketConditionIntNoop but is a distinct object, so an identity comparison tells the
 * two apart.
 */
package com.zenrovel.sdk.cashbutton.core

private object PkTicketConditionIntNoopAlt : (Int) -> Unit {
    override fun invoke(value: Int) {}
}

private val noopTicketConditionIntAlt: (Int) -> Unit = PkTicketConditionIntNoopAlt

internal val ticketConditionIntNoopAlt: (Int) -> Unit = noopTicketConditionIntAlt
