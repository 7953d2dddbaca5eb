package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one PointThemeType; from() maps an unknown value to POINT. */
enum class PointThemeType(val value: String) {
    POINT("POINT"),
    MILEAGE("MILEAGE");

    companion object {
        fun from(value: String?): PointThemeType = entries.firstOrNull { it.value == value } ?: POINT
    }
}
