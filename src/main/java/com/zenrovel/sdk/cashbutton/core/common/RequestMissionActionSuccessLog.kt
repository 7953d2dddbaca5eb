/*
 * Log message for a successful mission action from a plain Activity, carrying the number of
 * mission states.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission

internal class RequestMissionActionSuccessLog(
    private val mission: ResMission
) : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@requestMissionAction::onSuccess ${mission.missionStates.size}"
}
