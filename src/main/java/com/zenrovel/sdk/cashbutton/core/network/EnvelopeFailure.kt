package com.zenrovel.sdk.cashbutton.core.network

/**
 * A failed request: the kind of failure, the server's code and message (when it answered) and the
 * raw reply or error text.
 */
class EnvelopeFailure(
    val failureType: Envelope.FailureType,
    val serverCode: Int = 0,
    val serverMessage: String = "",
    val rawValue: String = "",
) {
    override fun toString(): String = "EnvelopeFailure(type=$failureType, code=$serverCode, message=$serverMessage)"
}
