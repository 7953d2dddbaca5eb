package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader

/** Events of one ad loader, reported to its ADQueue. */
internal interface IADLoaderCallback {
    fun onLoaded()
    fun onOpened()
    fun onClosed(complete: Boolean)
    fun onFailed(code: Int)
}
