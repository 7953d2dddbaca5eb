package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader

import android.app.Activity
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * One placement of one ad kind. The SDK serves its full-screen ads through the SSP, which has no
 * ads to give in this build: requestAD reports the SSP's no-fill code, so the queue moves on.
 */
internal abstract class ADLoaderBase(
    protected val activity: Activity,
    protected val placementID: String,
    protected val callback: IADLoaderCallback,
) {
    abstract val loaderType: ADLoaderType

    open fun requestAD() {
        LogTracer.i { "${loaderType.name} -> requestAD { placementID: $placementID } -> no fill" }
        callback.onFailed(NO_FILL)
    }

    open fun show() {
        callback.onClosed(false)
    }

    open fun onPause() {}
    open fun onResume() {}
    open fun release() {}

    companion object {
        const val NO_FILL = 5002
    }
}
