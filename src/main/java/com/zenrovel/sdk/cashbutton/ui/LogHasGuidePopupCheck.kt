/*
 * Supplies a fixed checkpoint string as a () -> String message.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LogHasGuidePopupCheck : () -> String {
    override fun invoke() = "B-1 'AttendanceMissionHelper.hasGuidePopup'"
}
