package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one AppMarketType; from() maps an unknown value to GooglePlayStore. */
enum class AppMarketType(val value: String) {
    GooglePlayStore("GooglePlayStore"),
    OneStore("OneStore");

    companion object {
        fun from(value: String?): AppMarketType = entries.firstOrNull { it.value == value } ?: GooglePlayStore
    }
}
