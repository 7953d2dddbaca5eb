/*
 * Picks how the host's layout is produced. When login was already verified, popups are
 * synchronized and SynchronizationCallback builds the layout; otherwise a FlowLogin request runs
 * and FlowLoginCallback handles its outcome. Activity, callback and withInVisibleStart pass
 * unchanged down either path.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin

internal class LoginVerifyAction(
    private val activity: Activity,
    private val callback: ICashButtonCallback,
    private val withInVisibleStart: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (CashButtonSetting.loginVerified) {
            AppDataStore.AppPopups.synchronization(
                SynchronizationCallback(
                    callback = callback,
                    activity = activity,
                    withInVisibleStart = withInVisibleStart
                )
            )
        } else {
            // A new FlowLogin is created on each call, and requestFlow starts it right away.
            FlowLogin(
                FlowLoginCallback(
                    callback = callback,
                    activity = activity,
                    withInVisibleStart = withInVisibleStart
                )
            ).requestFlow(activity = activity)
        }
    }
}
