/*
 * Log message for hasPopup when isShowToday is true.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object PopupShowTodayLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasPopup PrefRepository.PopupAttendanceMission.isShowToday"
}
