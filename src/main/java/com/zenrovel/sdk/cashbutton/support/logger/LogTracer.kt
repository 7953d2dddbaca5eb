package com.zenrovel.sdk.cashbutton.support.logger

import android.util.Log
import com.zenrovel.sdk.cashbutton.CashButtonSetting

/**
 * The SDK's logger. Messages are built lazily and written only while CashButtonSetting allows
 * logging; print always writes.
 */
object LogTracer {
    private const val TAG = "CashButton"

    /** Whether messages are written at all. */
    val available: Boolean
        get() = CashButtonSetting.allowLogging

    fun i(source: String? = null, message: () -> String) {
        if (CashButtonSetting.allowLogging) Log.i(TAG, format(source, message))
    }

    fun e(source: String? = null, message: () -> String) {
        if (CashButtonSetting.allowLogging) Log.e(TAG, format(source, message))
    }

    fun print(message: () -> String) {
        Log.w(TAG, message())
    }

    private fun format(source: String?, message: () -> String): String =
        if (source.isNullOrEmpty()) message() else "[$source] ${message()}"
}
