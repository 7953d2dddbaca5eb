/*
 * Log message for hasPopup when the stored mission is already completed.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object PopupCompletedLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasPopup PrefRepository.PopupAttendanceMission.isCompleted"
}
