/*
 * Builds a dashboard log line that reads CashButtonSetting.useCustomCashButton each time it is
 * invoked, not once at creation.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.CashButtonSetting

internal object DashBoardLog : () -> String {
    override fun invoke(): String {
        return "CashButtonLayout@showDashBoard { useCustomButton: ${CashButtonSetting.useCustomCashButton} }"
    }
}
