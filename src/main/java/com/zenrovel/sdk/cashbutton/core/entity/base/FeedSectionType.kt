package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one FeedSectionType; from() maps an unknown value to CONTENT. */
enum class FeedSectionType(val value: String) {
    CONTENT("CONTENT"),
    SHOPPING("SHOPPING");

    companion object {
        fun from(value: String?): FeedSectionType = entries.firstOrNull { it.value == value } ?: CONTENT
    }
}
