/*
 * Receives the outcome of FlowLogin and decides what the host callback gets. On success, popups
 * are synchronized before a CashButtonLayout is built. On ERROR, FORBIDDEN or INSPECTION, a layout
 * is built at once. On UNAUTHENTICATED, a dialog is shown and the host receives null. Any other
 * failure type is only logged, and the host callback is not called.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.CustomSnackBarType
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.widget.dialog.UnauthenticatedPopupDialog
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class FlowLoginCallback(
    private val callback: ICashButtonCallback,
    private val activity: Activity,
    private val withInVisibleStart: Boolean,
) : FlowLogin.IFlowCallback {
    override fun onSuccess() {
        AppDataStore.AppPopups.synchronization(
            SynchronizationSuccessCallback(
                callback = callback,
                activity = activity,
                withInVisibleStart = withInVisibleStart
            )
        )
    }

    override fun onFailure(failureType: FlowLogin.FlowLoginStatusType) {
        LogTracer.e(message = FlowLoginFailureLog(failureType = failureType))
        when (failureType) {
            FlowLogin.FlowLoginStatusType.ERROR, FlowLogin.FlowLoginStatusType.FORBIDDEN, FlowLogin.FlowLoginStatusType.INSPECTION -> {
                // The forbidden snackbar appears only when the start is visible; the string
                // resource is formatted with the same escaped text passed as both arguments.
                if (failureType == FlowLogin.FlowLoginStatusType.FORBIDDEN && !withInVisibleStart) {
                    activity.showSnackBar(
                        activity.getString(
                            R.string.zenrovel_string_account_forbidden_message,
                            "\uce90\uc2dc\ubc84\ud2bc",
                            "\uce90\uc2dc\ubc84\ud2bc"
                        ),
                        CustomSnackBarType.LENGTH_LONG
                    )
                }
                // withInVisibleStart is not passed here, so the constructor's default value
                // applies.
                val cashButtonLayout = CashButtonLayout(activity, callback = callback)
                callback.onSuccess(cashButtonLayout)

            }
            FlowLogin.FlowLoginStatusType.UNAUTHENTICATED -> {
                UnauthenticatedPopupDialog.create(activity).show()
                // The host receives null instead of a layout after the dialog is shown.
                callback.onSuccess(null)
            }
            else -> {
            }
        }

    }
}
