/*
 * Supplies the first log text written by ShowAndPostStateTask.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogOverlayShowAfterInit : () -> String {
    override fun invoke() = "B-4 'overlayButton?.show(forceShow = true)'"
}
