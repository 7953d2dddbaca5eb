/*
 * Log message for hasGuidePopup when the inspecting flag is set.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object GuideInspectingLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasGuidePopup CashButtonSetting.inspecting"
}
