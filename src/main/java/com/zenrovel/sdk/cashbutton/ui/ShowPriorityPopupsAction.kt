/*
 * Asks the layout to show its priority popups, passing EmptyAction so nothing follows.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class ShowPriorityPopupsAction(private val layout: CashButtonLayout) : () -> Unit {
    override fun invoke() {
        layout.showPriorityPopups(callback = EmptyAction)
    }
}
