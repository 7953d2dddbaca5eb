/*
 * Log message for hasGuidePopup when CashButtonSetting.isCashButton is false.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object GuideNotCashButtonLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasGuidePopup !CashButtonSetting.isCashButton"
}
