/*
 * Builds a guide popup log message that embeds needAction, e.g. needAction:true.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class LogGuidePopupCallback(private val needAction: Boolean) : () -> String {
    override fun invoke() = "B-2 'showGuidePopup@callback needAction:$needAction"
}
