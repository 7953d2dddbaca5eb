package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one DashboardItemType; from() maps an unknown value to BANKING. */
enum class DashboardItemType(val value: String) {
    BANKING("BANKING"),
    DEFAULT_CASH("DEFAULT_CASH"),
    DEFAULT_FRIEND_INVITE("DEFAULT_FRIEND_INVITE"),
    DEFAULT_INVENTORY("DEFAULT_INVENTORY"),
    DEFAULT_NEWS_PICK("DEFAULT_NEWS_PICK"),
    DEFAULT_OFFERWALL("DEFAULT_OFFERWALL"),
    EXCHANGE("EXCHANGE"),
    FEED("FEED"),
    MENU_MORE("MENU_MORE"),
    NAVERPAY("NAVERPAY"),
    NEWS("NEWS"),
    OFFERWALL("OFFERWALL"),
    PICK("PICK"),
    PURCHASE("PURCHASE");

    /** The name screens and landings use for this item. */
    val typeName: String get() = value

    companion object {
        fun from(value: String?): DashboardItemType = entries.firstOrNull { it.value == value } ?: BANKING
    }
}
