/*
 * Collects a phone number, requests a verification code for it, and passes the result to the
 * hosting AccountRegisterActivity. The fragment listens to its own input field: text changes
 * enable Next and recolor the underline, and the keyboard Done key clicks Next only when it is
 * enabled. Next shows the loading dialog and posts the number. Each callback first checks that the
 * host is still alive and is an AccountRegisterActivity. The dialog exists only for that host and
 * is dismissed in onStop and onDestroy.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountJoinPhoneVerifyFragmentBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment

class JoinPhoneVerifyFragment : AppBaseFragment<AvtcbLyAccountJoinPhoneVerifyFragmentBinding>(),
    TextWatcher,
    TextView.OnEditorActionListener {
    companion object {
        /**
         * The JvmStatic bridge makes the private back handler callable from Java; it acts like the
         * back icon's click listener.
         */
        @JvmStatic
        fun onBackButtonClick(fragment: JoinPhoneVerifyFragment, view: View) = fragment.onBackButtonClick(view)

        const val NAME = "JoinPhoneVerifyFragment"
        const val CODE = "00000"

        fun createInstance(): JoinPhoneVerifyFragment = JoinPhoneVerifyFragment()
    }

    /**
     * Stays null unless onCreate found a live AccountRegisterActivity host; every use is a safe
     * call, so show and dismiss are then skipped.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Next starts disabled, so nothing can be sent until onTextChanged counts exactly 11
     * characters.
     */
    override fun onCompleteViewBinding() {
        binding?.avtCpAjpvfEtPhoneNumber?.setOnEditorActionListener(this)
        binding?.avtCpAjpvfEtPhoneNumber?.addTextChangedListener(this)
        binding?.avtCpAjpvfButtonNext?.apply {
            isEnabled = false
            setOnClickListener(::onNextButtonClick)
        }
        binding?.avtCpAjpvfIvActionBack?.setOnClickListener(::onBackButtonClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = weakActivity?.get()
        if (activity != null && activity.isAlive() && activity is AccountRegisterActivity) {
            loadingDialog = LoadingDialog(activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A throw from dismiss is logged instead of escaping teardown.
        try {
            loadingDialog?.dismiss()
            LogTracer.i(message = DestroyLogMessage)
        } catch (e: Throwable) {
            LogTracer.e(message = DestroyErrorMessage(e))
        }
    }

    /**
     * Done reaches the request only through an enabled Next, so both paths share the 11-character
     * rule; returning false leaves the event to default handling.
     */
    override fun onEditorAction(textView: TextView?, actionID: Int, keyEvent: KeyEvent?): Boolean {
        if (actionID == EditorInfo.IME_ACTION_DONE) {
            if (binding?.avtCpAjpvfButtonNext?.isEnabled == true) {
                binding?.avtCpAjpvfButtonNext?.performClick()
            }
        }
        return false
    }

    override fun onStop() {
        super.onStop()
        try {
            // Hides the spinner whenever the screen stops, even with a request pending; that
            // callback may later dismiss again.
            loadingDialog?.dismiss()
            LogTracer.i(message = StopLogMessage)
        } catch (e: Throwable) {
            LogTracer.e(message = StopErrorMessage(e))
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Trims every character <= space at both ends, then checks only the length, not digits. For
     * example, " 01012345678 " trims to 11, which enables Next with a dark line. A length of 10 or
     * 12 disables Next and turns the line red.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val phoneNumber = s.toString().trim { it <= ' ' }.length
        if (phoneNumber == 11) {
            binding?.avtCpAjpvfButtonNext?.isEnabled = true
            binding?.avtCpAjpvfLineVerify?.setBackgroundColor(Color.parseColor("#212121"))
        } else {
            binding?.avtCpAjpvfButtonNext?.isEnabled = false
            binding?.avtCpAjpvfLineVerify?.setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }

    private fun requestVerifyCode() {
        loadingDialog?.show()
        // This is trimmed like onTextChanged and captured here, so onSuccess stores the number
        // that was sent.
        val phoneNumber = binding?.avtCpAjpvfEtPhoneNumber?.text.toString().trim { it <= ' ' }
        ApiVerification.postVerification(
            purposeType = VerificationPurposeType.DEFALUT,
            phoneNumber = phoneNumber,
            callback = object : IEnvelopeCallback<ResVerificationCode> {
                override fun onFailure(failure: EnvelopeFailure) {
                    // The reply can arrive after the host died; if the check fails, the dialog is
                    // not dismissed here.
                    val activity = weakActivity?.get()
                    if (activity != null && activity.isAlive() && activity is AccountRegisterActivity) {
                        loadingDialog?.dismiss()
                        showDialog(failure = failure, activity = activity, action = FocusPhoneNumberAction(fragment = this@JoinPhoneVerifyFragment))
                    }
                }

                override fun onSuccess(success: ResVerificationCode) {
                    val activity = weakActivity?.get()
                    if (activity != null && activity.isAlive() && activity is AccountRegisterActivity) {
                        loadingDialog?.dismiss()
                        // The number and verification ID are stored on the activity before the
                        // code-entry step is pushed.
                        activity.updatePhoneNumber(phoneNumber = phoneNumber)
                        activity.updateVerificationID(verificationID = success.verificationID)
                        activity.moveJoinPhoneVerifyCode(pushed = true)
                    }
                }
            },
        )
    }

    private fun onNextButtonClick(view: View) {
        requestVerifyCode()
    }

    private fun onBackButtonClick(view: View) {
        val activity = weakActivity?.get()
        // Back goes to the lobby with pushed = false, and does nothing if the host is gone or of
        // another type.
        if (activity != null && activity.isAlive() && activity is AccountRegisterActivity) {
            activity.moveLobby(pushed = false)
        }
    }
}
