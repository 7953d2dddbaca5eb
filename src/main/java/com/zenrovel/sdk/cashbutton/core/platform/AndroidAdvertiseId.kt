package com.zenrovel.sdk.cashbutton.core.platform

/** The device's advertising id as the SDK saw it: empty when tracking is limited. */
data class AndroidAdvertiseId(
    val isLimitTrackingEnabled: Boolean,
    val value: String,
    val isAdidChanged: Boolean,
    val isFirstAdidCheck: Boolean,
) {
    val adid: String get() = value
    val isLimitAdTrackingEnabled: Boolean get() = isLimitTrackingEnabled
    val isUpdate: Boolean get() = isAdidChanged
    val isValid: Boolean get() = !isLimitTrackingEnabled && value.isNotEmpty()
}
