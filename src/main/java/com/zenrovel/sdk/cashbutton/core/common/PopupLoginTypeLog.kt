/*
 * Log message for hasPopup's login-type branch. It shows the login type current when the text is
 * built.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.CashButtonSetting

internal object PopupLoginTypeLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasPopup CashButtonSetting.loginType(${CashButtonSetting.loginType})"
}
