/*
 * Passed to popup synchronization after a successful FlowLogin; it builds a CashButtonLayout from
 * the stored activity, flag and callback and hands it to callback.onSuccess, as
 * SynchronizationCallback does.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ICashButtonCallback

internal class SynchronizationSuccessCallback(
    private val callback: ICashButtonCallback,
    private val activity: Activity,
    private val withInVisibleStart: Boolean,
) : () -> Unit {
    override fun invoke() {
        callback.onSuccess(
            CashButtonLayout(
                activity = activity,
                withInVisibleStart = withInVisibleStart,
                callback = callback
            )
        )
    }
}
