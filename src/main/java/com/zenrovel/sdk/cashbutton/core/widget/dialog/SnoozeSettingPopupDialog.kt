/*
 * Shows a full-screen popup where the user switches the cash button's snooze on or off. When the
 * popup is shown, it reads the cash button status and snooze preferences, fills in the texts, and
 * wires the switch to the snooze actions in CashButtonBehavior. Dismissing always reports success
 * through the callback before closing. The factories build the dialog and register it with the
 * host: an AppRootActivity, an AppRootFragment, or AppConstants.DialogSet.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.CashButtonBehavior
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.ICashButtonSnoozeCallback
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentSnoozeSettingPopupDialogBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootFragment
import java.lang.ref.WeakReference

/**
 * The constructor is private, so instances only come from the create factories below.
 */
internal class SnoozeSettingPopupDialog private constructor(
    private val activity: Activity,
    private val callback: ICashButtonSnoozeCallback
) : BaseCustomDialog<AvtcbLyComponentSnoozeSettingPopupDialogBinding>(
    activity = activity,
    themeResId = R.style.Zenrovel_Widget_Dialog_Popup
) {

    private val sourceName = "SnoozeSettingPopupDialog"
    /**
     * show and onPreDialogShow read the activity through this weak reference and only proceed
     * while it is alive.
     */
    private val weakActivity = WeakReference<Activity>(activity)

    init {
        // Copies the window's current attributes, overrides the dim, the size and the animation,
        // then assigns the copy back so the window applies all of them together.
        this.window?.apply {

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(this.attributes)

            layoutParams.dimAmount = 0.8f
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.windowAnimations = R.style.Zenrovel_Animation_Dialog
            attributes = layoutParams
        }
        // A back press or outside touch cancels the dialog, and Android's Dialog.cancel goes
        // through dismiss, so the callback still fires.
        this.setCancelable(true)
    }

    // method - private
    private fun onPreDialogShow() {
        // This runs on every show, just before super.show, so the texts and switch reflect the
        // latest stored state.
        weakActivity.get()?.also { activity ->
            if (activity.isAlive()) {
                LogTracer.i {
                    """
                    $sourceName -> onPreDialogShow {
                    |   CashButtonState ->${CashButtonSetting.cashButtonStatus},
                    |   infinityMode : ${PrefRepository.Snooze.isInfinityMode}
                    """.trimIndent()
                }
                // The period is read once here, and the switch listener below reuses this value.
                val exposurePeriod = PrefRepository.Snooze.period

                // The checked state is set before the listener is attached in this call.
                leakView?.avtCpAlcsspdCashButtonSwitch?.isChecked = CashButtonSetting.cashButtonStatus

                // In infinity mode the message takes one label argument. Otherwise it takes the
                // label, the period and the label again, in that order.
                leakView?.avtCpAlcsspdTvDescription?.text = if (PrefRepository.Snooze.isInfinityMode) {
                    activity.getString(R.string.zenrovel_string_snooze_setting_popup_infinity_mode_message)
                        .format("캐시버튼")
                } else {
                    activity.getString(R.string.zenrovel_string_snooze_setting_popup_exposure_period_description)
                        .format("캐시버튼", exposurePeriod, "캐시버튼")
                }

                leakView?.avtCpAlcsspdTvTitle?.text =
                    activity.getString(R.string.zenrovel_string_snooze_setting_popup_title)
                        .format("캐시버튼")

                leakView?.avtCpAlcsspdTvSubTitle?.text =
                    activity.getString(R.string.zenrovel_string_snooze_setting_popup_exposure_description)
                        .format("캐시버튼")

                leakView?.avtCpAlcsspdTvSwitchTitle?.text =
                    activity.getString(R.string.zenrovel_string_snooze_setting_popup_switch_title)
                        .format("캐시버튼")

                // Checked turns snooze off. Unchecked turns snooze on with the captured period
                // converted to Int, so a period of 3 passes 3.
                leakView?.avtCpAlcsspdCashButtonSwitch?.setOnCheckedChangeListener { _, isChecked ->
                    // 끄는 경우
                    if (isChecked) {
                        CashButtonBehavior.Snooze.setCashButtonSnoozeOff()
                    } else {
                        // 켜는 경우
                        CashButtonBehavior.Snooze.setCashButtonSnoozeOn(exposurePeriod.toInt())
                    }
                }

                // Closing goes through the overridden dismiss, so the callback runs.
                leakView?.avtCpAlcsspdClose?.setOnClickListener {
                    this.dismiss()
                }
            }
        }

    }

    // method - override
    override fun dismiss() {
        // The callback runs before the window closes, and any exception from either call is
        // swallowed.
        runCatching {
            callback.onSuccess()
            super.dismiss()
        }
    }

    override fun show() {
        // Nothing is shown if the activity is gone or finishing, and failures are swallowed
        // silently.
        runCatching {
            weakActivity.get()?.also { activity ->
                if (activity.isAlive()) {
                    this.onPreDialogShow()
                    super.show()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: SnoozeSettingPopupDialog, view: android.view.View?) = dialog.dismiss()

        fun create(activity: Activity, callback: ICashButtonSnoozeCallback): SnoozeSettingPopupDialog {
            val dialog = SnoozeSettingPopupDialog(activity, callback)
            // An AppRootActivity tracks the dialog itself. Any other activity has the dialog added
            // to AppConstants.DialogSet together with that activity.
            val isSpecified = when (activity) {
                is AppRootActivity -> {
                    activity.addDialogView(dialog)
                    true
                }
                else -> false
            }
            if (!isSpecified) {
                with(AppConstants.DialogSet) {
                    add(activity, dialog)
                }
            }

            return dialog
        }

        /**
         * Returns null when the fragment or its activity is null. Otherwise the dialog is
         * registered only with the fragment.
         */
        fun create(fragment: AppRootFragment?, callback: ICashButtonSnoozeCallback): SnoozeSettingPopupDialog? {
            val activity = fragment?.activity
            val rootFragment = fragment
            return when {
                activity != null -> SnoozeSettingPopupDialog(activity, callback)
                    .apply {
                        rootFragment?.addDialogView(this)
                    }
                else -> null
            }
        }
    }
}
