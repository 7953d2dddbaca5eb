package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one VerifyAccountActionType; from() maps an unknown value to ACQUIRE_CASH. */
enum class VerifyAccountActionType(val value: String) {
    ACQUIRE_CASH("ACQUIRE_CASH"),
    BANKING("BANKING"),
    BARCODE("BARCODE"),
    CONTACT_REWARD("CONTACT_REWARD"),
    COPY_INVITE_CODE("COPY_INVITE_CODE"),
    INPUT_INVITE_CODE("INPUT_INVITE_CODE"),
    INVITE_FRIEND("INVITE_FRIEND"),
    PICK("PICK"),
    PURCHASE("PURCHASE");

    companion object {
        fun from(value: String?): VerifyAccountActionType = entries.firstOrNull { it.value == value } ?: ACQUIRE_CASH
    }
}
