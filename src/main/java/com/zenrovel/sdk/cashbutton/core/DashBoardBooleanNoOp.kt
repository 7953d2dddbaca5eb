/*
 * A Boolean callback that ignores its argument, shared through one instance.
 */
package com.zenrovel.sdk.cashbutton.core

internal class DashBoardBooleanNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit

    companion object {
        val instance = DashBoardBooleanNoOp()
    }
}
