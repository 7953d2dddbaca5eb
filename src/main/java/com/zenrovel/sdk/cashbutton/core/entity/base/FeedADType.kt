package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one FeedADType; from() maps an unknown value to CPC. */
enum class FeedADType(val value: String) {
    CPC("CPC"),
    CPM("CPM");

    companion object {
        fun from(value: String?): FeedADType = entries.firstOrNull { it.value == value } ?: CPC
    }
}
