/*
 * Builds a vertical list with one text row per entry of mission.missionStates; each row shows the
 * day, the reward text and a check mark when complete. Every row tap goes through
 * AttendanceMissionViewHolder.onMissionClicked. An incomplete day reports ACTION at once. A
 * complete day first sends requestGiveReward with its giveID and reports ACTION when that call
 * returns, on success or failure. report dismisses the popup before telling the caller, and a
 * cancel reports DISMISS through the cancel listener.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.common.AttendanceMissionHelper
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.item.ResUserMissionStateEntity
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootFragment

/**
 * The attendance mission: one row per day, done days marked. Tapping a done day asks for its reward
 * first; tapping a day or closing the popup reports ACTION or DISMISS to the caller.
 */
internal class AttendanceMissionPopupDialog private constructor(
    private val activity: Activity,
    mission: ResMission,
    private val action: IPopupAction,
) : Dialog(activity) {

    enum class PopupActionType { ACTION, DISMISS }

    interface IPopupAction {
        fun onAction(actionType: PopupActionType)
    }

    companion object {
        fun create(activity: Activity, mission: ResMission, action: IPopupAction) = AttendanceMissionPopupDialog(activity, mission, action)

        /**
         * Returns null when the fragment has no activity, so callers must handle a popup that was
         * never built.
         */
        fun create(fragment: AppRootFragment, mission: ResMission, action: IPopupAction): AttendanceMissionPopupDialog? =
            fragment.activity?.let { AttendanceMissionPopupDialog(it, mission, action) }
    }

    init {
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        mission.missionStates.forEach { state ->
            list.addView(TextView(activity).apply {
                text = "${state.day} ${state.rewardText}${if (state.isComplete) " ✓" else ""}"
                setOnClickListener { AttendanceMissionStateAdapter.AttendanceMissionViewHolder.onMissionClicked(state, this@AttendanceMissionPopupDialog, it) }
            })
        }
        setContentView(list)
        // Cancelling, for example by back, reports DISMISS. report() uses dismiss(), which does
        // not fire the cancel listener, so a row tap yields only ACTION.
        setOnCancelListener { action.onAction(PopupActionType.DISMISS) }
    }

    fun report(actionType: PopupActionType) {
        dismiss()
        action.onAction(actionType)
    }

    class AttendanceMissionStateAdapter {
        class AttendanceMissionViewHolder {
            companion object {
                @JvmStatic
                fun onMissionClicked(state: ResUserMissionStateEntity, dialog: AttendanceMissionPopupDialog, view: View?) {
                    // The early return skips the reward request for days that are not complete.
                    if (!state.isComplete) return dialog.report(PopupActionType.ACTION)
                    // Both outcomes report ACTION, so the action alone does not tell the caller
                    // whether the reward was granted. The popup stays open until the request
                    // answers.
                    AttendanceMissionHelper.requestGiveReward(dialog.activity, state.giveID, object : IEnvelopeCallback<ResMission> {
                        override fun onSuccess(success: ResMission) = dialog.report(PopupActionType.ACTION)
                        override fun onFailure(failure: EnvelopeFailure) = dialog.report(PopupActionType.ACTION)
                    })
                }
            }
        }
    }
}
