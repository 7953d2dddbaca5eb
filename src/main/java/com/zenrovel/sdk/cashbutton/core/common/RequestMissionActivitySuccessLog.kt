/*
 * Log message for a successful mission fetch from an AppRootActivity, carrying the number of
 * mission states.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission

internal class RequestMissionActivitySuccessLog(
    private val mission: ResMission
) : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@requestMission::onSuccess ${mission.missionStates.size}"
}
