package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one FeedRewardConditionType; from() maps an unknown value to NONE. */
enum class FeedRewardConditionType(val value: String) {
    NONE("NONE"),
    ACTION("ACTION");

    companion object {
        fun from(value: String?): FeedRewardConditionType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
