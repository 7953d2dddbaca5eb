/*
 * Lobby screen of account registration, with close, join and recovery buttons that call back into
 * AccountRegisterActivity. Join and recovery first check a stored phone-agreement flag. If the
 * flag is unset, a dialog's positive action starts the flow and saves the flag. A loading dialog
 * made in onCreate is dismissed on stop and destroy, with the result logged.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountRegisterFragmentBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment

internal class AccountRegisterFragment : AppBaseFragment<AvtcbLyAccountRegisterFragmentBinding>() {

    private var loadingDialog: LoadingDialog? = null

    /**
     * Sets both labels through getInAppPointName and wires the three click listeners. Null-safe
     * binding access skips missing views.
     */
    override fun onCompleteViewBinding() {
        binding?.avtCpArfTvActionClose?.text = getString(R.string.zenrovel_string_account_main_description).getInAppPointName()
        binding?.avtCpArfTvRecovery?.text = getString(R.string.zenrovel_string_account_recovery).getInAppPointName()
        binding?.avtCpArfIvActionClose?.setOnClickListener {
            onCloseClick(it)
        }
        binding?.avtCpArfButtonJoin?.setOnClickListener {
            onJoinClick(it)
        }
        binding?.avtCpArfButtonRecovery?.setOnClickListener {
            onRecoveryClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created only if the weak reference resolves and isAlive passes, so loadingDialog may
        // stay null.
        this.weakActivity?.get()?.let {
            if (it.isAlive()) {
                this.loadingDialog = LoadingDialog(context = it)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Any throwable from dismiss is caught and logged instead of leaving onDestroy.
        try {
            this.loadingDialog?.dismiss()
            LogTracer.i(message = DestroyDismissLog)
        } catch (throwable: Throwable) {
            LogTracer.e(message = DestroyErrorLog(error = throwable))
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Same guarded dismiss as onDestroy, run when the fragment stops.
            this.loadingDialog?.dismiss()
            LogTracer.i(message = StopDismissLog)
        } catch (throwable: Throwable) {
            LogTracer.e(message = StopErrorLog(error = throwable))
        }
    }

    private fun onCloseClick(view: View) {
        this.weakActivity?.get()?.let {
            // Acts only on a live AccountRegisterActivity. With no argument, closeActivity just
            // finishes it.
            if (it.isAlive() && it is AccountRegisterActivity) {
                it.closeActivity()
            }
        }
    }

    private fun onJoinClick(view: View) {
        this.weakActivity?.get()?.let {
            if (it.isAlive() && it is AccountRegisterActivity) {
                // The flag is read from PrefRepository, so once it is saved the dialog is skipped
                // on later join and recovery clicks.
                val hasPhoneAgreement = PrefRepository.Account.hasPhoneAgreement
                if (hasPhoneAgreement) {
                    it.moveJoinPhoneVerity(pushed = true)
                } else if (!hasPhoneAgreement) {
                    showPhoneAgreementPopup(activity = it) {
                        // Navigation runs before the flag is saved, and both happen only in the
                        // dialog's positive callback.
                        it.moveJoinPhoneVerity(pushed = true)
                        PrefRepository.Account.hasPhoneAgreement = true
                    }
                }
            }
        }
    }

    private fun onRecoveryClick(view: View) {
        this.weakActivity?.get()?.let {
            if (it.isAlive() && it is AccountRegisterActivity) {
                val hasPhoneAgreement = PrefRepository.Account.hasPhoneAgreement
                if (hasPhoneAgreement) {
                    it.moveRecovery(pushed = true)
                } else if (!hasPhoneAgreement) {
                    showPhoneAgreementPopup(activity = it) {
                        it.moveRecovery(pushed = true)
                        PrefRepository.Account.hasPhoneAgreement = true
                    }
                }
            }
        }
    }

    /**
     * Wraps the listener in PhoneAgreementAction as onPositive and shows the dialog at once.
     */
    private fun showPhoneAgreementPopup(activity: Activity, okClickListener: () -> Unit) {
        MessageDialogHelper.determine(
            activity = activity,
            message = R.string.zenrovel_string_account_signup,
            onPositive = PhoneAgreementAction(okClickListener)
        ).show()
    }

    companion object {
        /**
         * Static wrappers that let callers invoke the private handlers, fragment included.
         */
        @JvmStatic
        fun onRecoveryClick(fragment: AccountRegisterFragment, view: View) = fragment.onRecoveryClick(view)

        @JvmStatic
        fun onCloseClick(fragment: AccountRegisterFragment, view: View) = fragment.onCloseClick(view)

        internal const val CODE = "00000"
        internal const val NAME = "AccountRegisterFragment"

        fun createInstance(): AccountRegisterFragment {
            return AccountRegisterFragment()
        }
    }
}
