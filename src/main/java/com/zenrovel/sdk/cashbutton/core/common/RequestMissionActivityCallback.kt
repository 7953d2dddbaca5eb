/*
 * Handles the ApiMission.getUser response for an AppRootActivity. Failures are logged and toasted;
 * a non-empty mission is saved and shown with the default no-op callback.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

internal class RequestMissionActivityCallback(
    private val rootActivity: AppRootActivity
) : IEnvelopeCallback<ResMission> {
    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.i(message = RequestMissionActivityFailureLog(failure))
        // Only this code changes stored state. The toast follows for every failure.
        if (failure.serverCode.equals("err_already_give_reward_another_phone", ignoreCase = true)) {
            AttendanceMissionHelper.attendanceMissionForceComplete()
        }
        failure.showToast(rootActivity)
    }

    override fun onSuccess(success: ResMission) {
        LogTracer.i(message = RequestMissionActivitySuccessLog(success))
        // An empty missionStates is only logged, so nothing is saved or shown.
        if (success.missionStates.isNotEmpty()) {
            AttendanceMissionHelper.saveParticipateDateTime(success)
            AttendanceMissionHelper.showMissionPopup(
                rootActivity,
                success
            )
        }
    }
}
