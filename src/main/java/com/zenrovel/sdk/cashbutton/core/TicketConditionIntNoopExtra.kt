/*
 * Also ignores its Int argument, yet is its own object, separate from the plain and Alt no-op
 * instances.
 */
package com.zenrovel.sdk.cashbutton.core

private object PkTicketConditionIntNoopExtra : (Int) -> Unit {
    override fun invoke(value: Int) {}
}

private val noopTicketConditionIntExtra: (Int) -> Unit = PkTicketConditionIntNoopExtra

internal val ticketConditionIntNoopExtra: (Int) -> Unit = noopTicketConditionIntExtra
