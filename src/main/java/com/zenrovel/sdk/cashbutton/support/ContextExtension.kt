/*
 * Adds Context helpers: a runtime permission check and toasts that run a callback after roughly
 * the toast's display time. The two toast overloads share the same delay logic and differ only in
 * taking a string resource or literal text.
 */
package com.zenrovel.sdk.cashbutton.support

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

internal object ContextExtension {

    fun Context.isGrantedPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun Context.showToast(@StringRes resID: Int, duration: Int = Toast.LENGTH_SHORT, callback: () -> Unit = {}) {
        Toast.makeText(this.applicationContext, resID, duration).apply { show() }
        // Waits 2000 ms for LENGTH_SHORT and 3500 ms for any other duration, posted on the
        // context's main looper; the callback is timed and does not track the toast itself.
        Handler(this.mainLooper).postDelayed({ callback() }, if (duration == Toast.LENGTH_SHORT) 2000 else 3500)
    }

    fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT, callback: () -> Unit = {}) {
        Toast.makeText(this.applicationContext, message, duration).apply { show() }
        Handler(this.mainLooper).postDelayed({ callback() }, if (duration == Toast.LENGTH_SHORT) 2000 else 3500)
    }
}
