/*
 * Failure handler that discards the EnvelopeFailure it receives and does nothing.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

internal object CashMoreFailureIgnore : (EnvelopeFailure) -> Unit {
    override operator fun invoke(failure: EnvelopeFailure) = Unit
}
