package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one AppLandingType; from() maps an unknown value to NONE. */
enum class AppLandingType(val value: String) {
    NONE("NONE"),
    BANKING("BANKING"),
    EXTERNAL_LINK("EXTERNAL_LINK"),
    INVENTORY("INVENTORY"),
    INVITE("INVITE"),
    NEWS_PICK("NEWS_PICK"),
    NOTICE("NOTICE"),
    OFFERWALL("OFFERWALL"),
    PICK("PICK"),
    ROULETTE("ROULETTE"),
    USE_CASH("USE_CASH");

    companion object {
        fun from(value: String?): AppLandingType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
