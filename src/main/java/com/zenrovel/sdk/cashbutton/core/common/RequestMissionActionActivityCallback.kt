/*
 * Handles the ApiMission.postAction response for an AppRootActivity. Each path ends in callback,
 * either directly or through the mission popup.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import org.joda.time.DateTime

internal class RequestMissionActionActivityCallback(
    private val rootActivity: AppRootActivity,
    private val callback: () -> Unit
) : IEnvelopeCallback<ResMission> {
    override fun onFailure(failure: EnvelopeFailure) {
        // Codes are compared ignoring case. Two codes mark the mission complete locally, and
        // err_already_action_mission stamps showDay with now. Any other code changes no stored
        // state.
        if (failure.serverCode.equals("err_already_give_reward_another_phone", ignoreCase = true)) {
            AttendanceMissionHelper.attendanceMissionForceComplete()
        } else {
            when {
                failure.serverCode.equals("err_not_participate_mission", ignoreCase = true) -> {
                    AttendanceMissionHelper.attendanceMissionForceComplete()
                }
                failure.serverCode.equals("err_already_action_mission", ignoreCase = true) -> {
                    PrefRepository.PopupAttendanceMission.showDay = DateTime().toString()
                }
            }
        }
        LogTracer.i(message = RequestMissionActionActivityFailureLog(failure))
        // Runs after every failure, so the caller continues even when the action was rejected.
        callback()
    }

    override fun onSuccess(success: ResMission) {
        LogTracer.i(message = RequestMissionActionActivitySuccessLog(success))
        // An empty missionStates skips both saving and the popup. Otherwise callback waits for the
        // popup's action, and that popup appears only while the activity is alive.
        if (success.missionStates.isNotEmpty()) {
            AttendanceMissionHelper.saveParticipateDateTime(success)
            AttendanceMissionHelper.showMissionPopup(
                rootActivity,
                success,
                callback
            )
        } else {
            callback()
        }
    }
}
