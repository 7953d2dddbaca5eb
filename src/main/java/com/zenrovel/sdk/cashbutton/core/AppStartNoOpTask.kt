/*
 * Exposes one shared do-nothing app-start task as an internal function value.
 */
package com.zenrovel.sdk.cashbutton.core

private object PkAppStartNoOpTask : () -> Unit {
    override fun invoke() {}
}

private val noopAppStartAction: () -> Unit = PkAppStartNoOpTask

internal val appStartNoopTask: () -> Unit = noopAppStartAction
