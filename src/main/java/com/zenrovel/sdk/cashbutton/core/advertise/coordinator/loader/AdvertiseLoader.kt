package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader

/** One ad placement's loader, driven by its coordinator and its host's lifecycle. */
internal interface AdvertiseLoader {
    fun requestAD()
    fun onPause()
    fun onResume()
    fun release()
}
