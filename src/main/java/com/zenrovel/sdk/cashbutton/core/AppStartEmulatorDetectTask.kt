/*
 * Packages emulator detection as a zero-argument app-start task, so callers can chain it ahead of
 * the next step passed in as callback.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.CashButtonContextor
import com.zenrovel.sdk.cashbutton.core.common.EmulatorDetectHelper

// Starts emulator detection (any failure is ignored), then invokes callback
internal class PkAppStartEmulatorDetectTask(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        runCatching {
            CashButtonContextor.applicationContext?.let { context ->
                EmulatorDetectHelper().startEmulatorDetect(context, AppConstants.Setting.AppInfo.emulatorDetectorVersion)
            }
        }
        // This call sits outside runCatching, so it runs even when detection throws or no
        // application context is set.
        callback()
    }
}
