package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one OfferWallSectionType; from() maps an unknown value to NONE. */
enum class OfferWallSectionType(val value: String) {
    NONE("NONE"),
    COMPLETED("COMPLETED");

    companion object {
        fun from(value: String?): OfferWallSectionType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
