/*
 * Log message for a failed mission fetch from a plain Activity, carrying the server message.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

internal class RequestMissionFailureLog(
    private val failure: EnvelopeFailure
) : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@requestMission::onFailure ${failure.serverMessage}"
}
