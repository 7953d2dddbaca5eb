/*
 * Wraps the caller's IEnvelopeCallback for ApiMission.postGive. It shows the failure or reward to
 * the user and updates stored mission state. It forwards every success, and each failure that
 * arrives while the activity is alive.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.annotation.SuppressLint
import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.network.showToast

internal class RequestGiveRewardCallback(
    private val callback: IEnvelopeCallback<ResMission>,
    private val activity: Activity
) : IEnvelopeCallback<ResMission> {
    @SuppressLint("SimpleDateFormat")
    override fun onFailure(failure: EnvelopeFailure) {
        // A dead activity drops the whole failure, including the forwarded onFailure.
        if (activity.isAlive()) {
            // This server code gets a dialog and marks the mission complete locally. All other
            // codes get a toast.
            if (failure.serverCode.equals("err_already_give_reward_another_phone", ignoreCase = true)) {
                failure.showDialog(activity)
                AttendanceMissionHelper.attendanceMissionForceComplete()
            } else {
                failure.showToast(activity)
            }
            callback.onFailure(failure)
        }
    }

    override fun onSuccess(success: ResMission) {
        // The caller hears of success before state is saved and before the snackbar, which appears
        // only for a non-empty rewardMessage.
        callback.onSuccess(success)
        AttendanceMissionHelper.saveParticipateDateTime(success)
        if (success.rewardMessage.isNotEmpty()) {
            activity.showSnackBar(success.rewardMessage.getInAppPointName())
        }
    }
}
