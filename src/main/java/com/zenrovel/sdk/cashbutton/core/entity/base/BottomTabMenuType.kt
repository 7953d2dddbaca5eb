package com.zenrovel.sdk.cashbutton.core.entity.base

import androidx.annotation.StringRes
import com.zenrovel.sdk.cashbutton.R

/** Server value of one BottomTabMenuType and the word a person reads for it; from() maps an unknown value to NONE. */
enum class BottomTabMenuType(val value: String, @StringRes val word: Int) {
    NONE("NONE", R.string.zenrovel_string_word_cash_button),
    FEED("FEED", R.string.zenrovel_string_word_feed),
    INVENTORY("INVENTORY", R.string.zenrovel_string_word_inventory),
    MORE("MORE", R.string.zenrovel_string_word_more),
    NEWS("NEWS", R.string.zenrovel_string_word_news),
    OFFERWALL("OFFERWALL", R.string.zenrovel_string_word_offerwall),
    USE("USE", R.string.zenrovel_string_use);

    companion object {
        fun from(value: String?): BottomTabMenuType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
