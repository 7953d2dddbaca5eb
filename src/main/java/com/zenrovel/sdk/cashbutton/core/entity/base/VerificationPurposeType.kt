package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one VerificationPurposeType; from() maps an unknown value to DEFALUT. */
enum class VerificationPurposeType(val value: String) {
    DEFALUT("DEFALUT"),
    RECOVERY("RECOVERY");

    companion object {
        fun from(value: String?): VerificationPurposeType = entries.firstOrNull { it.value == value } ?: DEFALUT
    }
}
