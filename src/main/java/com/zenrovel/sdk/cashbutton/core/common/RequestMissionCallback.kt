/*
 * Handles the ApiMission.getUser response for a plain Activity, like
 * RequestMissionActivityCallback: a toast on failure, and save plus popup on a non-empty result.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class RequestMissionCallback(private val rootActivity: Activity) : IEnvelopeCallback<ResMission> {
    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.i(message = RequestMissionFailureLog(failure))
        // Marks the mission complete locally before the toast when the server reports this code.
        if (failure.serverCode.equals("err_already_give_reward_another_phone", ignoreCase = true)) {
            AttendanceMissionHelper.attendanceMissionForceComplete()
        }
        failure.showToast(rootActivity)
    }

    override fun onSuccess(success: ResMission) {
        LogTracer.i(message = RequestMissionSuccessLog(success))
        // Nothing is saved or shown when missionStates is empty.
        if (success.missionStates.isNotEmpty()) {
            AttendanceMissionHelper.saveParticipateDateTime(success)
            AttendanceMissionHelper.showMissionPopup(
                rootActivity,
                success
            )
        }
    }
}
