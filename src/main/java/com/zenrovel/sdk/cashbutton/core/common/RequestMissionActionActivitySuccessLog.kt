/*
 * Log message for a successful mission action from an AppRootActivity, carrying the number of
 * mission states.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission

internal class RequestMissionActionActivitySuccessLog(
    private val mission: ResMission
) : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@requestMissionAction::onSuccess ${mission.missionStates.size}"
}
