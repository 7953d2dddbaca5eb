package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one OfferWallListType; from() maps an unknown value to NONE. */
enum class OfferWallListType(val value: String) {
    NONE("NONE"),
    MIX("MIX"),
    ONLY_CATEGORY("ONLY_CATEGORY"),
    ONLY_SECTION("ONLY_SECTION");

    companion object {
        fun from(value: String?): OfferWallListType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
