/*
 * Handles the ApiMission.getUser response for a fragment. Of its two fragment references,
 * appFragment hosts the popup and rootFragment supplies the toast context.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootFragment

internal class RequestMissionFragmentCallback(
    private val appFragment: AppRootFragment,
    private val rootFragment: AppRootFragment
) : IEnvelopeCallback<ResMission> {
    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.i(message = RequestMissionFragmentFailureLog(failure))
        // Forces local completion for this code before any toast.
        if (failure.serverCode.equals("err_already_give_reward_another_phone", ignoreCase = true)) {
            AttendanceMissionHelper.attendanceMissionForceComplete()
        }
        // A fragment without a context, such as one not attached, gets no toast. The log and any
        // forced completion still happen.
        rootFragment.context?.let {
            failure.showToast(it)
        }
    }

    override fun onSuccess(success: ResMission) {
        LogTracer.i(message = RequestMissionFragmentSuccessLog(success))
        // A non-empty result is saved and passed to showMissionPopup, which itself skips a null
        // fragment or a dead activity.
        if (success.missionStates.isNotEmpty()) {
            AttendanceMissionHelper.saveParticipateDateTime(success)
            AttendanceMissionHelper.showMissionPopup(
                appFragment,
                success
            )
        }
    }
}
