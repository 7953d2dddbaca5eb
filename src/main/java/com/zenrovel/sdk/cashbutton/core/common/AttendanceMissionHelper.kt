/*
 * Decides whether the attendance mission popup and its user guide should appear, fetches or posts
 * mission state through ApiMission, and shows the results. The show, action and requestGiveReward
 * entry points choose a callback class by caller type: plain Activity, AppRootActivity or
 * AppRootFragment. Those callbacks save the server's completion state to
 * PrefRepository.PopupAttendanceMission and then call back into showMissionPopup. The hasPopup and
 * hasGuidePopup getters gate the flow and re-read CashButtonSetting, AppConstants and stored
 * preferences on every access. Dismissing the popup, or a server reply that the action was already
 * taken, stamps showDay with the current time.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.LoginType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiMission
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AttendanceMissionPopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.popup.AttendanceUserGuidePopupLayout
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime

@Suppress("KotlinConstantConditions")
object AttendanceMissionHelper {
    private const val sourceName = "AttendanceMissionHelper"

    /**
     * Fragment counterpart of showActivityMissionPopup. When create yields null, the safe call
     * skips showing, so the showDay write and the callback are skipped too.
     */
    private fun showFragmentMissionPopup(
        fragment: AppRootFragment,
        mission: ResMission,
        callback: () -> Unit
    ) {
        AttendanceMissionPopupDialog.create(fragment, mission, object :
            AttendanceMissionPopupDialog.IPopupAction {
            // Every action type reaches the callback. Only DISMISS also stamps showDay with the
            // current DateTime string, so other actions leave the stored day unchanged.
            override fun onAction(actionType: AttendanceMissionPopupDialog.PopupActionType) {
                if (actionType == AttendanceMissionPopupDialog.PopupActionType.DISMISS) {
                    PrefRepository.PopupAttendanceMission.showDay = DateTime().toString()
                }
                callback()
            }
        })?.show()
    }

    private fun showActivityMissionPopup(activity: Activity, mission: ResMission, callback: () -> Unit) {
        AttendanceMissionPopupDialog.create(activity, mission, object : AttendanceMissionPopupDialog.IPopupAction {
            // Same rule as the fragment variant: DISMISS alone records showDay, and the callback
            // runs for every action.
            override fun onAction(actionType: AttendanceMissionPopupDialog.PopupActionType) {
                if (actionType == AttendanceMissionPopupDialog.PopupActionType.DISMISS) {
                    PrefRepository.PopupAttendanceMission.showDay = DateTime().toString()
                }
                callback()
            }
        }).show()
    }

    /**
     * Marks the mission done locally without a server call. isCompleted becomes true and
     * participatedDay is set to two calendar months before now, formatted with a numeric zone
     * offset. The callbacks call this for err_already_give_reward_another_phone, and the action
     * callbacks also call it for err_not_participate_mission.
     */
    internal fun attendanceMissionForceComplete() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        // Calendar clamps the day of month. On the 31st, if the month two back has 30 days, the
        // result falls on its 30th.
        calendar.add(Calendar.MONTH, -2)
        PrefRepository.PopupAttendanceMission.apply {
            isCompleted = true
            participatedDay = dateFormat.format(calendar.time).toString()
        }
    }

    /**
     * Plain Activity path. RequestMissionCallback shows any popup with the no-op
     * EmptyPopupCallback.
     */
    private fun requestMission(activity: Activity) {
        ApiMission.getUser(RequestMissionCallback(activity))
    }

    /**
     * RequestMissionActionCallback runs callback on failure, on an empty missionStates, or when
     * the shown popup reports an action.
     */
    private fun requestMissionAction(activity: Activity, callback: () -> Unit) {
        ApiMission.postAction(RequestMissionActionCallback(activity, callback)
        )
    }

    /**
     * isCompleted always follows the server value. participatedDay is overwritten only when
     * participateDateTime is non-null, so a null keeps the previous day.
     */
    internal fun saveParticipateDateTime(mission: ResMission) {
        PrefRepository.PopupAttendanceMission.apply {
            isCompleted = mission.isComplete
            mission.participateDateTime?.let {
                participatedDay = it.toString()
            }
        }
    }

    /**
     * When the activity is not alive, this returns without showing anything or calling callback.
     * Otherwise the dialog is built inside runOnUiThread, so network callbacks can call this from
     * any thread.
     */
    internal fun showMissionPopup(
        activity: Activity,
        mission: ResMission,
        callback: () -> Unit = EmptyPopupCallback
    ) {
        if (activity.isAlive()) {
            activity.runOnUiThread {
                showActivityMissionPopup(activity, mission, callback)
            }
        }
    }

    /**
     * Does nothing when the fragment is null or its activity is not alive. The dialog is created
     * against the fragment rather than its activity.
     */
    internal fun showMissionPopup(
        fragment: AppRootFragment?,
        mission: ResMission,
        callback: () -> Unit = EmptyFragmentPopupCallback
    ) {
        if (fragment?.activity.isAlive() && fragment != null) {
            fragment.activity?.runOnUiThread {
                showFragmentMissionPopup(fragment, mission, callback)
            }
        }
    }

    /**
     * The show overloads differ only in which requestMission overload binds. FragmentActivity and
     * Activity reach the Activity version, and AppRootActivity reaches its own.
     */
    internal fun show(rootActivity: FragmentActivity) {
        requestMission(rootActivity)
    }

    internal fun show(rootActivity: Activity) {
        requestMission(rootActivity)
    }

    internal fun show(rootActivity: AppRootActivity) {
        requestMission(rootActivity)
    }

    /**
     * A null fragment leads to no request at all.
     */
    internal fun show(fragment: AppRootFragment?) {
        requestMission(fragment)
    }

    // AppRootActivity ------------------------------
    private fun requestMission(activity: AppRootActivity) {
        // RequestMissionActivityCallback handles the response for an AppRootActivity.
        ApiMission.getUser(RequestMissionActivityCallback(activity))
    }

    private fun requestMissionAction(activity: AppRootActivity, callback: () -> Unit) {
        ApiMission.postAction(RequestMissionActionActivityCallback(activity, callback))
    }

    // Fragment ------------------------------
    private fun requestMission(fragment: AppRootFragment?) {
        // The same fragment is passed twice: RequestMissionFragmentCallback uses one reference for
        // the popup and the other for the toast context.
        fragment?.let { appFragment ->
            ApiMission.getUser(
                RequestMissionFragmentCallback(appFragment, appFragment)
            )
        }
    }

    /**
     * If hasPopup is false, callback runs at once and no request is made. Otherwise callback is
     * handed to RequestMissionActionActivityCallback, which runs it later.
     */
    internal fun action(rootActivity: AppRootActivity, callback: () -> Unit) {
        if (hasPopup) {
            requestMissionAction(rootActivity, callback)
        } else {
            callback()
        }
    }

    /**
     * Same gate for a plain Activity, via RequestMissionActionCallback.
     */
    internal fun action(rootActivity: Activity, callback: () -> Unit) {
        if (hasPopup) {
            requestMissionAction(rootActivity, callback)
        } else {
            callback()
        }
    }

    /**
     * Handles only the first AttendanceUserGuidePopupLayout among the direct children. Returns
     * false when there is none; otherwise returns whether that view is still VISIBLE after hide.
     */
    internal fun dismissGuidePopup(viewGroup: ViewGroup): Boolean {
        for (index in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(index)
            if (child is AttendanceUserGuidePopupLayout) {
                child.hide()
                child.removeView(child)
                return child.visibility == View.VISIBLE
            }
        }
        return false
    }

    /**
     * Branches are checked in order; the first match logs and decides. The guide shows only when
     * its setting is on and no guide time is stored or the stored time has passed.
     */
    internal val hasGuidePopup: Boolean
        get() = when {
            !CashButtonSetting.loginVerified -> {
                LogTracer.i(message = GuideLoginNotVerifiedLog)
                false
            }

            !CashButtonSetting.cashButtonStatus -> {
                LogTracer.i(message = GuideCashButtonOffLog)
                false
            }

            CashButtonSetting.inspecting -> {
                LogTracer.i(message = GuideInspectingLog)
                false
            }

            AppConstants.Setting.Mission.attendance.isEmpty() -> {
                LogTracer.i(message = GuideEmptyAttendanceLog)
                false
            }

            !CashButtonSetting.isCashButton -> {
                LogTracer.i(message = GuideNotCashButtonLog)
                false
            }

            AppConstants.Setting.Mission.guideSetting.attendance.show -> {
                LogTracer.i(message = GuideShowSettingLog)
                // 0 means setGuideShowDate has not stored a time. A stored time makes this
                // true again once it has passed.
                PrefRepository.PopupAttendanceMission.showGuideDateTime <= DateTime().millis
            }

            else -> false
        }

    /**
     * Checked in order, and the first matching branch logs its reason and yields false. The result
     * is true only when not inspecting, not completed, the attendance setting is non-empty,
     * isShowToday is false, and the login type is neither LOGIN_TYPE1 nor LOGIN_TYPE2. Unlike
     * hasGuidePopup, it does not check loginVerified or cashButtonStatus.
     */
    internal val hasPopup: Boolean
        get() = when {
            CashButtonSetting.inspecting -> {
                LogTracer.i(message = PopupInspectingLog)
                false
            }

            PrefRepository.PopupAttendanceMission.isCompleted -> {
                LogTracer.i(message = PopupCompletedLog)
                false
            }

            AppConstants.Setting.Mission.attendance.isEmpty() -> {
                LogTracer.i(message = PopupEmptyAttendanceLog)
                false
            }

            PrefRepository.PopupAttendanceMission.isShowToday -> {
                LogTracer.i(message = PopupShowTodayLog)
                false
            }

            CashButtonSetting.loginType == LoginType.LOGIN_TYPE1 ||
                    CashButtonSetting.loginType == LoginType.LOGIN_TYPE2 -> {
                LogTracer.i(message = PopupLoginTypeLog)
                false
            }

            else -> true
        }

    /**
     * RequestGiveRewardCallback handles the user-facing side of the postGive reply, then forwards
     * the result to callback.
     */
    internal fun requestGiveReward(
        activity: Activity,
        giveID: String,
        callback: IEnvelopeCallback<ResMission>
    ) {
        ApiMission.postGive(
            giveID,
            RequestGiveRewardCallback(callback, activity)
        )
    }

    /**
     * Stores now plus dayInterval days in epoch millis, which hasGuidePopup compares with the
     * current time. With dayInterval 3 the guide stays hidden for three days; with 0 it is
     * eligible again at once.
     */
    internal fun setGuideShowDate() {
        LogTracer.i(message = GuideShowDateLog)
        PrefRepository.PopupAttendanceMission.showGuideDateTime = DateTime().plusDays(
            AppConstants.Setting.Mission.guideSetting.attendance.dayInterval
        ).millis
    }

    internal fun showGuidePopup(
        parentView: CashButtonLayout,
        activity: Activity,
        view: View? = null,
        callback: (Boolean) -> Unit = GuidePopupResultCallback
    ) {
        // If hasGuidePopup is false, false is reported through callback and no view is created.
        // Otherwise callback goes to the new layout, and this method does not call it.
        if (!hasGuidePopup) {
            callback(false)
            return
        }
        AttendanceUserGuidePopupLayout(
            activity,
            parentView,
            view,
            callback
        ).show(500)
    }
}
