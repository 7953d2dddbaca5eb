package com.zenrovel.sdk.cashbutton.core.platform

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Reads the device's advertising id and hands it to callback on the main thread. The id comes
 * from Google Play services, which this build does not include, so the answer is always "tracking
 * limited" with no id.
 */
internal class AndroidAdvertiseIdTask(
    activity: Activity,
    private val callback: (AdInfo) -> Unit,
) {
    data class AdInfo(val id: String, val isLimitAdTrackingEnabled: Boolean)

    fun execute() {
        Handler(Looper.getMainLooper()).post { callback(AdInfo(id = "", isLimitAdTrackingEnabled = true)) }
    }
}
