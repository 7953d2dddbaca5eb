/*
 * Log message for a failed mission fetch from a fragment, carrying the server message.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

internal class RequestMissionFragmentFailureLog(
    private val failure: EnvelopeFailure
) : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@requestMission::onFailure ${failure.serverMessage}"
}
