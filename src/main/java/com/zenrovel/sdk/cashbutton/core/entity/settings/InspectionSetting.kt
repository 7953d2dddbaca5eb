package com.zenrovel.sdk.cashbutton.core.entity.settings

/** Maintenance notice the server sends while the SDK's service is being inspected. */
data class InspectionSetting(
    val title: String = "",
    val message: String = "",
    val startDateTime: String = "",
    val endDateTime: String = "",
)
