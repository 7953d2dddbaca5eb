package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one SDKType; from() maps an unknown value to NONE. */
enum class SDKType(val value: String) {
    NONE("NONE"),
    BUTTON("BUTTON"),
    CHANNELING("CHANNELING");

    companion object {
        fun from(value: String?): SDKType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
