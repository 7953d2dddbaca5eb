package com.zenrovel.sdk.cashbutton.core.network

/**
 * Answer of one SDK server request: exactly one of the two runs, on the main thread.
 */
interface IEnvelopeCallback<T : EnvelopeSuccess> {
    fun onSuccess(success: T)
    fun onFailure(failure: EnvelopeFailure)
}
