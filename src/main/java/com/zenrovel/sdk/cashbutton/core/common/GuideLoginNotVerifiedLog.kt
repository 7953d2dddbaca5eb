/*
 * Log message for hasGuidePopup when the login is not verified.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object GuideLoginNotVerifiedLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasGuidePopup !CashButtonSetting.loginVerified"
}
