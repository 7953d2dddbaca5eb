package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction

/**
 * Logs only the name of the FlowerAction constant.
 */
internal class FlowActionLog(private val action: FlowerAction) : () -> String {
    override fun invoke(): String {
        return "CashButtonLayout@FlowerEventListener::FlowAction { actionName: '${action.name}' }"
    }
}
