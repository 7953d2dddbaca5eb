/*
 * Log message for hasGuidePopup's show branch. It includes the stored guide time, read when the
 * text is built.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal object GuideShowSettingLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasGuidePopup AppConstants.Setting.Mission.guideSetting.attendance.show(${PrefRepository.PopupAttendanceMission.showGuideDateTime})"
}
