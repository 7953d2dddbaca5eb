package com.zenrovel.sdk.cashbutton.core.entity.base

/** Server value of one BoxViewType; from() maps an unknown value to ATTENDANCE_BOX. */
enum class BoxViewType(val value: String) {
    ATTENDANCE_BOX("ATTENDANCE_BOX"),
    CASH_BOX("CASH_BOX"),
    POP_POP_BOX("POP_POP_BOX");

    companion object {
        fun from(value: String?): BoxViewType = entries.firstOrNull { it.value == value } ?: ATTENDANCE_BOX
    }
}
