package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one BottomTabMenuType; from() maps an unknown value to NONE. */
enum class BottomTabMenuType(val value: String) {
    NONE("NONE"),
    FEED("FEED"),
    INVENTORY("INVENTORY"),
    MORE("MORE"),
    NEWS("NEWS"),
    OFFERWALL("OFFERWALL"),
    USE("USE");

    companion object {
        fun from(value: String?): BottomTabMenuType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
