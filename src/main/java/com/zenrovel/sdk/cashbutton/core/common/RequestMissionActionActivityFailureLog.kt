/*
 * Log message for a failed mission action from an AppRootActivity, carrying the server message.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

internal class RequestMissionActionActivityFailureLog(
    private val failure: EnvelopeFailure
) : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@requestMissionAction::onFailure ${failure.serverMessage}"
}
