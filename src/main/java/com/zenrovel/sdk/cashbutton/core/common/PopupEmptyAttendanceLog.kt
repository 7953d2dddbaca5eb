/*
 * Log message for hasPopup when the attendance mission setting is empty.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object PopupEmptyAttendanceLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasPopup AppConstants.Setting.Mission.attendance.isEmpty()"
}
