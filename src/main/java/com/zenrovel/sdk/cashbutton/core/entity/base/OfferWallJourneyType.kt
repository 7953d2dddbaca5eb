package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one OfferWallJourneyType; from() maps an unknown value to NONE. */
enum class OfferWallJourneyType(val value: Int) {
    NONE(0),
    PARTICIPATING(1),
    COMPLETED_REWARDED(2),
    COMPLETED_FAILED(3);

    companion object {
        fun from(value: Int?): OfferWallJourneyType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
