/*
 * Builds a full-screen, dimmed, cancelable dialog where the user types an auth code, and opens
 * CashMorePasswordInputDialog with that code once it passes a minimum-length check. When the
 * password dialog returns a ResUserPasswordCompare result, the code becomes the auth code of new
 * app data and the account data from the result is attached. CashButtonConfig.start then runs on
 * the host activity, but only if that activity is still alive. The create factories register each
 * dialog with its host, and show wires the listeners through onPreDialogShow before displaying.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore.account

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.CashButtonChannelingCallback
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.CashButtonState
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelAppData
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserPasswordCompare
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtCmLoginAuthCodeDialogBinding
import com.zenrovel.sdk.cashbutton.ui.cashmore.CashMorePasswordInputDialog
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootFragment
import java.lang.ref.WeakReference

class CashMoreLoginAuthCodeDialog private constructor(
    private val activity: Activity
) : BaseCustomDialog<AvtCmLoginAuthCodeDialogBinding>(
    activity,
    R.style.Zenrovel_Material_Dialog,
) {
    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: CashMoreLoginAuthCodeDialog, view: android.view.View?) {
            dialog.leakView?.avtCmLacdBtConfirm?.performClick()
        }

        /**
         * An AppRootActivity tracks the dialog itself; any other activity has it recorded in
         * AppConstants.DialogSet together with that activity.
         */
        fun create(activity: Activity): CashMoreLoginAuthCodeDialog {
            return CashMoreLoginAuthCodeDialog(activity)
                .apply {
                    when (activity) {
                        is AppRootActivity -> {
                            activity.addDialogView(this)
                        }

                        else -> {
                            AppConstants.DialogSet.add(activity, this)
                        }
                    }
                }
        }

        /**
         * Returns null when the fragment is null or is not attached to an activity; otherwise the
         * fragment tracks the dialog.
         */
        fun create(fragment: AppRootFragment?): CashMoreLoginAuthCodeDialog? {
            if (fragment == null) {
                return null
            }
            return fragment.activity?.let { activity ->
                CashMoreLoginAuthCodeDialog(activity)
                    .apply {
                        fragment.addDialogView(this)
                    }
            }
        }
    }

    private val sourceName = "CashMoreLoginAuthCodeDialog"

    init {
        // The window may be null. When it is present, its current attributes are copied first, so
        // only the dim, size and animation are overridden.
        this@CashMoreLoginAuthCodeDialog.window?.also { window ->
            WindowManager.LayoutParams()
                .apply {
                    this.copyFrom(window.attributes)
                    this.dimAmount = 0.8f
                    this.width = WindowManager.LayoutParams.MATCH_PARENT
                    this.height = WindowManager.LayoutParams.MATCH_PARENT
                    this.windowAnimations = R.style.Zenrovel_Animation_Dialog
                    window.attributes = this
                }
        }
        this@CashMoreLoginAuthCodeDialog.setCancelable(true)
    }

    /**
     * Called from show on every display, right before super.show, to set the help text and attach
     * the input and confirm listeners.
     */
    private fun onPreDialogShow() {
        leakView?.avtCmLacdTvHelp?.apply {
            this.text = String.format(this@CashMoreLoginAuthCodeDialog.activity.getString(R.string.avt_cm_mypage_path), "")
        }
        leakView?.avtCmLacdTiCode?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The length error shows while the code is shorter than six characters and
                    // clears from six on. For example, 5 characters sets the error and 6 clears
                    // it; null text counts as length 0.
                    leakView?.avtCmLacdTilyCode?.error = when ((s?.length ?: 0) < 6) {
                        true -> this@CashMoreLoginAuthCodeDialog.activity.getString(R.string.avt_cm_login_auth_code_dialog_length_error)
                        else -> null
                    }
                }
            }
        )
        leakView?.avtCmLacdBtConfirm?.setOnClickListener {
            // Any error still shown on the field turns the click into a no-op.
            when (leakView?.avtCmLacdTilyCode?.error == null) {
                true -> {
                    // Before the first keystroke the error is still null, because the watcher has
                    // not fired yet. This branch catches an empty field in that state and sets the
                    // length error instead of going on.
                    when ((leakView?.avtCmLacdTiCode?.text) == null || (leakView?.avtCmLacdTiCode?.text?.isNotEmpty() == false)) {
                        true -> {
                            leakView?.avtCmLacdTilyCode?.error = this@CashMoreLoginAuthCodeDialog.activity.getString(
                                R.string.avt_cm_login_auth_code_dialog_length_error
                            )
                        }

                        else -> {
                            // The entered code serves both as the id handed to the password dialog
                            // and as the auth code stored on success.
                            val appDataId = leakView?.avtCmLacdTiCode?.text.toString()
                            // The lambda runs only when the password dialog delivers a result. It
                            // first installs a channeling callback that ignores every submitted
                            // state.
                            CashMorePasswordInputDialog(
                                this@CashMoreLoginAuthCodeDialog.activity,
                                appDataId
                            ) { result: ResUserPasswordCompare ->
                                CashButtonConfig.setCashButtonChannelingCallback(ChannelingCallback(this@CashMoreLoginAuthCodeDialog))
                                // appData is replaced by a new object that holds only the auth
                                // code, and the account data built from the comparison result is
                                // then attached to it.
                                CashButtonConfig.appData = ZenrovelAppData(authCode = appDataId)
                                CashButtonConfig.appData?.setAccountData(result.makeAccountData())
                                // The host is read through the weak reference and must still be
                                // alive; otherwise CashButtonConfig.start is skipped.
                                this@CashMoreLoginAuthCodeDialog.weakActivity.get()?.takeIf { it.isAlive() }?.also { activity: Activity ->
                                    CashButtonConfig.start(activity)
                                }
                            }.show()
                        }
                    }
                }

                else -> return@setOnClickListener
            }
        }
    }

    /**
     * show and the password result callback both read the host through this reference and check
     * isAlive before using it.
     */
    private val weakActivity = WeakReference(activity)

    fun isShow(): Boolean {
        return isShowing
    }

    /**
     * Sets up and shows the dialog only if the weak reference still holds an alive activity;
     * otherwise nothing happens. Any Throwable thrown during setup or display is caught and
     * dropped, so the caller never sees an error.
     */
    override fun show() {
        try {
            weakActivity.get()?.also { activity ->
                if (activity.isAlive()) {
                    onPreDialogShow()
                    super.show()
                }
            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * Installed after a successful password check; its onSubmitState ignores every state it
     * receives.
     */
    private class ChannelingCallback(dialog: CashMoreLoginAuthCodeDialog) : CashButtonChannelingCallback() {
        override fun onSubmitState(state: CashButtonState) {
            // do nothing
        }
    }
}
