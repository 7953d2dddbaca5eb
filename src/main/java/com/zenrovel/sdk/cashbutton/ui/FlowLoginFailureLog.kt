/*
 * Formats the FlowLogin failure type by its enum name into a log line for the failure branch.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin

internal class FlowLoginFailureLog(
    private val failureType: FlowLogin.FlowLoginStatusType,
) : () -> String {
    override fun invoke(): String {
        return "CashButtonLayout@init -> FlowLogin::onFailure { FlowLoginStatusType: ${failureType.name} }"
    }
}
