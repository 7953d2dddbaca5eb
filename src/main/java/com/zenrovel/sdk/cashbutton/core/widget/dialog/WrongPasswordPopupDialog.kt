/*
 * Builds and shows a non-cancelable, full-screen, dimmed popup telling the user a password was
 * wrong, either with the current failure count and the limit or with a limit-reached message.
 * Callers get instances from one of the create factories, which register the dialog with the host
 * activity or fragment. show fills in the texts and displays the dialog only while the activity is
 * still alive. Dismissing closes the dialog and then runs the caller's IPopupAction callback.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtCmWrongPasswordDialogBinding
import com.zenrovel.sdk.cashbutton.support.ViewExtension.setGone
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootFragment
import java.lang.ref.WeakReference

class WrongPasswordPopupDialog private constructor(
    private val activity: Activity,
    private val failCount: Int,
    private val maxCount: Int,
    private val isMaxCount: Boolean,
    private val popupAction: IPopupAction,
) : BaseCustomDialog<AvtCmWrongPasswordDialogBinding>(
    activity, R.style.Zenrovel_Widget_Dialog_Popup
) {
    /**
     * Callback run after each dismiss, so callers can react once the user has closed the popup.
     */
    interface IPopupAction {
        fun onAction()
    }

    companion object {
        @JvmStatic
        fun onConfirmClicked(dialog: WrongPasswordPopupDialog, view: android.view.View?) = dialog.dismiss()

        fun create(
            activity: Activity,
            failCount: Int,
            maxCount: Int,
            isMaxCount: Boolean,
            popupAction: IPopupAction,
        ): WrongPasswordPopupDialog {
            // An AppRootActivity tracks the dialog itself; any other activity falls back to
            // AppConstants.DialogSet.
            return WrongPasswordPopupDialog(activity, failCount, maxCount, isMaxCount, popupAction).apply {
                (activity as? AppRootActivity)?.addDialogView(this) ?: AppConstants.DialogSet.add(activity, this)
            }
        }

        fun create(
            fragment: AppRootFragment?,
            failCount: Int,
            maxCount: Int,
            isMaxCount: Boolean,
            popupAction: IPopupAction,
        ): WrongPasswordPopupDialog? {
            // Returns null without building a dialog when the fragment is null or has no attached
            // activity.
            if (fragment?.activity != null) {
                return WrongPasswordPopupDialog(fragment.activity!!, failCount, maxCount, isMaxCount, popupAction).apply {
                    fragment.addDialogView(this)
                }
            }
            return null
        }
    }

    private val sourceName = "WrongPasswordPopupDialog"

    private val weakActivity = WeakReference(activity)

    /**
     * Window settings are applied once at construction: 80% dim, full-screen size and a custom
     * animation.
     */
    init {
        this.window?.let {
            val params = WindowManager.LayoutParams()
            params.copyFrom(it.attributes)
            params.dimAmount = 0.80f
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.windowAnimations = R.style.Zenrovel_Animation_Dialog
            it.attributes = params
        }
        // Back presses and outside touches cannot close the popup, so the confirm button is the
        // path the dialog itself offers.
        this.setCancelable(false)
    }

    private fun onPreDialogShow() {
        val activity = this.weakActivity.get() ?: return
        if (!activity.isAlive) return

        // When isMaxCount is false, the title is formatted with failCount and the subtitle with
        // maxCount, so failCount 3 and maxCount 5 fill those strings with 3 and 5; when it is
        // true, the subtitle is hidden.
        if (isMaxCount) {
            this.leakView?.avtCwpdTvTitle?.text = activity.getString(R.string.avt_cm_wrong_password_title_max)
            this.leakView?.avtCwpdTvSubTitle?.setGone()
        } else {
            this.leakView?.avtCwpdTvTitle?.text = activity.getString(R.string.avt_cm_wrong_password_title).format(failCount)
            this.leakView?.avtCwpdTvSubTitle?.text = activity.getString(R.string.avt_cm_wrong_password_sub_title).format(maxCount)
        }

        val appName = AppConstants.Setting.AppInfo.name
        // An empty app name selects the generic text instead of the one formatted with the name.
        if (appName.isEmpty()) {
            this.leakView?.avtCmWpdTvDescription2?.text = activity.getString(R.string.avt_cm_wrong_password_new_path)
        } else {
            this.leakView?.avtCmWpdTvDescription2?.text = activity.getString(R.string.avt_cm_wrong_password_new_app_path).format(appName)
        }

        this.leakView?.avtCmWpdTvConfirm?.setOnClickListener { dismiss() }
    }

    override fun dismiss() {
        // If super.dismiss throws, runCatching swallows the error and onAction is skipped.
        runCatching {
            super.dismiss()
            popupAction.onAction()
        }
    }

    override fun show() {
        runCatching {
            // This return exits show itself, because runCatching is inline.
            val activity = this.weakActivity.get() ?: return
            if (!activity.isAlive) return

            // Texts are filled before super.show, so the dialog appears already populated.
            onPreDialogShow()
            super.show()
        }
    }
}
