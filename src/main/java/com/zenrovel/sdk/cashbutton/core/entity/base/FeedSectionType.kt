package com.zenrovel.sdk.cashbutton.core.entity.base

/** The feed's sections; value is the section's tab position. */
enum class FeedSectionType(val value: Int) {
    CONTENT(0),
    SHOPPING(1);

    companion object {
        fun from(value: Int?): FeedSectionType = entries.firstOrNull { it.value == value } ?: CONTENT
    }
}
