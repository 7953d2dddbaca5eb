/*
 * Exposes one shared do-nothing boot synchronization action as an internal function value.
 */
package com.zenrovel.sdk.cashbutton.core

private object PkBootSyncNoOpAction : () -> Unit {
    override fun invoke() {}
}

private val noopBootSyncAction: () -> Unit = PkBootSyncNoOpAction

internal val bootSyncNoopAction: () -> Unit = noopBootSyncAction
