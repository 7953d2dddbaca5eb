/*
 * Log message for hasGuidePopup when the cash button status is off.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object GuideCashButtonOffLog : () -> String {
    override fun invoke(): String = "AttendanceMissionHelper@hasGuidePopup !CashButtonSetting.cashButtonStatus"
}
