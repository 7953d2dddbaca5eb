package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one ADNetworkType; from() maps an unknown value to NONE. */
enum class ADNetworkType(val value: Int) {
    NONE(0),
    ADFIT(1),
    FENNERA(2),
    IGAWORKS(3),
    FACEBOOK(4);

    companion object {
        fun from(value: Int?): ADNetworkType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
