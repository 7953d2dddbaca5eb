/*
 * Supplies a fixed attendance box tips log string as a message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogShowAttendanceBoxTips : () -> String {
    override fun invoke() = "CashButtonLayout@showAttendanceBoxTips"
}
