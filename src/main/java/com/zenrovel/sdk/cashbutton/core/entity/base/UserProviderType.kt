package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one UserProviderType; from() maps an unknown value to NONE. */
enum class UserProviderType(val value: String) {
    NONE("NONE"),
    GUEST("GUEST"),
    PHONE("PHONE"),
    KAKAO("KAKAO");

    companion object {
        fun from(value: String?): UserProviderType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
