/*
 * Runs as the callback of the overlay show step. It triggers the cash button action only when
 * needAction is true, and then posts view state.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.ICashButtonViewStateListener
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class ShowAndPostStateTask(
    private val needAction: Boolean,
    private val layout: CashButtonLayout,
    private val listener: ICashButtonViewStateListener
) : () -> Unit {

    override fun invoke() {
        LogTracer.i("setCashButtonShow", LogOverlayShowAfterInit)
        if (needAction) {
            LogTracer.i("setCashButtonShow", LogActionCashButtonTask)
            layout.actionCashButtonTask()
        }
        // Runs whether needAction is true or false, so the listener receives state in both cases,
        // after any action.
        layout.postCashButtonViewState(listener)
    }

}
