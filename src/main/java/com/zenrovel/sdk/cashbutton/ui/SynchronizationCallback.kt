/*
 * Passed to popup synchronization by LoginVerifyAction when login is already verified; when
 * invoked, it builds a new CashButtonLayout from the stored activity, flag and callback and hands
 * it to callback.onSuccess.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ICashButtonCallback

internal class SynchronizationCallback(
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
