package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * Server value of one FeedADType; from() maps an unknown value to CPC. CPC and CPM open their click
 * URL; CPA (rewarded by an action) goes through the participate flow (FeedViewActivity).
 */
enum class FeedADType(val value: String) {
    CPA("CPA"),
    CPC("CPC"),
    CPM("CPM");

    companion object {
        fun from(value: String?): FeedADType = entries.firstOrNull { it.value == value } ?: CPC
    }
}
