/*
 * Log message for hasGuidePopup when the attendance mission setting is empty.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object GuideEmptyAttendanceLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasGuidePopup AppConstants.Setting.Mission.attendance.isEmpty()"
}
