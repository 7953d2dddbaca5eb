/*
 * Receives the needAction flag and logs it. It then starts overlay initialization, handing over a
 * ShowOverlayTask that carries the same flag, both layouts and the listener.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.ICashButtonViewStateListener
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class InitializeOverlayCallback(
    private val overlayLayout: OverlayCashButtonLayout,
    private val cashButtonLayout: CashButtonLayout,
    private val listener: ICashButtonViewStateListener
) : (Boolean) -> Unit {

    override fun invoke(needAction: Boolean) {
        LogTracer.i("setCashButtonShow", LogGuidePopupCallback(needAction))
        // needAction goes both to initialize and into the chained task, which later decides
        // whether actionCashButtonTask runs.
        overlayLayout.initialize(needAction,
            ShowOverlayTask(overlayLayout, needAction, cashButtonLayout, listener))
    }
}
