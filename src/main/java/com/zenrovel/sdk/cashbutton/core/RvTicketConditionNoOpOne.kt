/*
 * An Int callback that ignores its argument, shared through one instance.
 */
package com.zenrovel.sdk.cashbutton.core

internal class RvTicketConditionNoOpOne : (Int) -> Unit {
    override fun invoke(value: Int) = Unit

    companion object {
        val instance = RvTicketConditionNoOpOne()
    }
}
