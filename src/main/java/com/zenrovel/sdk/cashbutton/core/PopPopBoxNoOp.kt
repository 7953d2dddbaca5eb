/*
 * A no-argument callback with an empty body, exposed as one shared instance.
 */
package com.zenrovel.sdk.cashbutton.core

internal class PopPopBoxNoOp : () -> Unit {
    private fun doNothing() = Unit

    override fun invoke() = doNothing()

    companion object {
        val instance = PopPopBoxNoOp()
    }
}
