package com.zenrovel.sdk.cashbutton.core.advertise.queue

import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase

/** Outcome of an ADQueue run. onFailed() without a code means the queue ran out. */
internal interface IADQueueCallback {
    fun onLoaded(adLoader: ADLoaderBase)
    fun onOpened()
    fun onComplete(isRewardCompleted: Boolean)
    fun onFailed(errorCode: Int = ADQueueErrorCode.EMPTY)
}

internal object ADQueueErrorCode {
    const val EMPTY = -1
    const val NO_FILL = 9999
}
