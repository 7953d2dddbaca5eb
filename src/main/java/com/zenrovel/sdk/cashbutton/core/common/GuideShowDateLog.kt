/*
 * Log message for setGuideShowDate. dayInterval is read each time the text is built, not when the
 * object loads.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.AppConstants

internal object GuideShowDateLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@setGuideShowDate() { dayInterval:  ${AppConstants.Setting.Mission.guideSetting.attendance.dayInterval} }"
}
