/*
 * Builds a bottom sheet state log line that embeds the raw integer state given at construction.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class BottomSheetStateLog(private val newState: Int) : () -> String {
    override fun invoke(): String {
        return "CashButtonLayout@BehaviorBottomSheet::onStateChanged { newState: $newState }"
    }
}
