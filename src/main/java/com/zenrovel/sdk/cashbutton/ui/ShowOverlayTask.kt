/*
 * Serves as the task passed to overlay initialize. It logs, then shows the overlay with forceShow
 * true and chains ShowAndPostStateTask as the show callback.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.ICashButtonViewStateListener
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class ShowOverlayTask(
    private val overlayLayout: OverlayCashButtonLayout,
    private val needAction: Boolean,
    private val layout: CashButtonLayout,
    private val listener: ICashButtonViewStateListener
) : () -> Unit {

    /**
     * Keeps needAction, layout and listener only to hand them to ShowAndPostStateTask, because
     * show itself receives only forceShow.
     */
    override fun invoke() {
        LogTracer.i("setCashButtonShow", LogOverlayInitialize)
        // the first parameter of show() keeps its default value
        overlayLayout.show(forceShow = true, callback = ShowAndPostStateTask(needAction, layout, listener))
    }

}
