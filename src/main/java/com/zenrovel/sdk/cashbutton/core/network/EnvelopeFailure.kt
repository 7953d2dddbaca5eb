package com.zenrovel.sdk.cashbutton.core.network

/**
 * A failed request: the kind of failure, the server's code and message (when it answered) and the
 * raw reply or error text.
 */
class EnvelopeFailure(
    val failureType: Envelope.FailureType,
    val serverCode: String = "",
    val serverMessage: String = "",
    val rawValue: String = "",
    val resultCode: Int = 0,
) {
    override fun toString(): String = "EnvelopeFailure(type=$failureType, code=$serverCode/$resultCode, message=$serverMessage)"
}
