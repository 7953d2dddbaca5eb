/*
 * Exposes one shared Int-taking function that ignores its argument and has no effect.
 */
package com.zenrovel.sdk.cashbutton.core

private object PkTicketConditionIntNoop : (Int) -> Unit {
    override fun invoke(value: Int) {}
}

private val noopTicketConditionInt: (Int) -> Unit = PkTicketConditionIntNoop

internal val ticketConditionIntNoop: (Int) -> Unit = noopTicketConditionInt
