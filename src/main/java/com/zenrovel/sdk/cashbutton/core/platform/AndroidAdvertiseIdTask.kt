package com.zenrovel.sdk.cashbutton.core.platform

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Reads the device's advertising id from Google Play services off the main thread and hands it to
 * callback on the main thread. When the service can't answer, the answer is "tracking limited"
 * with no id.
 */
internal class AndroidAdvertiseIdTask(
    private val activity: Activity,
    private val callback: (AdInfo) -> Unit,
) {
    data class AdInfo(val id: String, val isLimitAdTrackingEnabled: Boolean)

    fun execute() {
        val context = activity.applicationContext
        Thread {
            val info = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()
            val result = info?.id?.let { AdInfo(id = it, isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled) }
                ?: AdInfo(id = "", isLimitAdTrackingEnabled = true)
            Handler(Looper.getMainLooper()).post { callback(result) }
        }.start()
    }
}
