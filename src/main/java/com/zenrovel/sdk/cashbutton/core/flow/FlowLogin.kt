/*
 * Logs the device in with its Android ID. On success it saves the account and marks access
 * granted; on failure it maps the error to a FlowLoginStatusType. In both cases the login status
 * in CashButtonSetting is updated before the callback is reached.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.app.Activity
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.PkAppStartEmulatorDetectTask
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount

/**
 * The SDK's login flow: signs this device in to the SDK's server, stores the account, starts the
 * app-start emulator detection (PkAppStartEmulatorDetectTask) and tells callback how it went.
 */
class FlowLogin(private val callback: IFlowCallback) {

    enum class FlowLoginStatusType { LOGIN, ERROR, FORBIDDEN, INSPECTION, UNAUTHENTICATED }

    interface IFlowCallback {
        fun onSuccess()
        fun onFailure(failureType: FlowLoginStatusType)
    }

    companion object {
        /**
         * HTTP-style code checked against the failure's resultCode to report FORBIDDEN.
         */
        const val RESULT_FORBIDDEN = 403
    }

    fun requestFlow(activity: Activity) {
        ApiAccount.postLogin(AppConstants.Device.androidID, object : IEnvelopeCallback<ResUserLogin> {
            override fun onSuccess(success: ResUserLogin) {
                // userID, accessToken and providerType are saved to PrefRepository before any
                // setting changes.
                PrefRepository.Account.userID = success.userID
                PrefRepository.Account.accessToken = success.accessToken
                PrefRepository.Account.providerType = success.providerType
                CashButtonSetting.updateIsPermitAccess(true)
                CashButtonSetting.updateLoginVerified(true)
                CashButtonSetting.updateLoginStatus(FlowLoginStatusType.LOGIN)
                // callback.onSuccess is not called here; it is handed to
                // PkAppStartEmulatorDetectTask, so success reaches the caller only through that
                // task.
                PkAppStartEmulatorDetectTask(callback::onSuccess).invoke()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // Order matters: INSPECTION and UNAUTHORIZED are checked before the result code. A
                // failure of type INSPECTION with resultCode 403 therefore reports INSPECTION, not
                // FORBIDDEN, and anything unmatched is ERROR.
                val status = when {
                    failure.failureType == Envelope.FailureType.INSPECTION -> FlowLoginStatusType.INSPECTION
                    failure.failureType == Envelope.FailureType.UNAUTHORIZED -> FlowLoginStatusType.UNAUTHENTICATED
                    failure.resultCode == RESULT_FORBIDDEN -> FlowLoginStatusType.FORBIDDEN
                    else -> FlowLoginStatusType.ERROR
                }
                // Access permission is left as it was; only verification and status change on
                // failure.
                CashButtonSetting.updateLoginVerified(false)
                CashButtonSetting.updateLoginStatus(status)
                callback.onFailure(status)
            }
        })
    }
}
