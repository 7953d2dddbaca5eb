/*
 * Log message for hasPopup when the inspecting flag is set.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object PopupInspectingLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasPopup CashButtonSetting.inspecting"
}
