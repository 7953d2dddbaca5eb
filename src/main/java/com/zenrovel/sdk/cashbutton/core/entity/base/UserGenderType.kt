package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one UserGenderType; from() maps an unknown value to NONE. */
enum class UserGenderType(val value: String) {
    NONE("N"),
    MALE("M"),
    FEMALE("F");

    companion object {
        fun from(value: String?): UserGenderType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
