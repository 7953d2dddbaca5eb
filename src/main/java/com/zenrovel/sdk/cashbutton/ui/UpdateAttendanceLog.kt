/*
 * Fixed log text for the attendance box update; it holds no state.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object UpdateAttendanceLog : () -> String {
    override fun invoke(): String {
        return "CashButtonLayout@updateAttendanceBox"
    }
}
