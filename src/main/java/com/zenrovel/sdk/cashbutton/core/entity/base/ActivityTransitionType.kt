package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one ActivityTransitionType; from() maps an unknown value to NONE. */
enum class ActivityTransitionType(val value: String) {
    NONE("NONE"),
    SLIDE("SLIDE"),
    FADE("FADE");

    companion object {
        fun from(value: String?): ActivityTransitionType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
