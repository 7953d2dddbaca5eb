package com.zenrovel.sdk.cashbutton.launcher.entity

/**
 * Placement ids the partner app got for its ad units: the offer wall serves the main unit, the
 * membership check-play the feed content and the click check-play the feed shopping list.
 */
data class BuzzAdsPID(
    val offerwallPid: String? = null,
    val checkplayPid_Membership: String? = null,
    val checkplayPid_Click: String? = null,
) {
    val mainPID: String? get() = offerwallPid
    val feedContentPID: String? get() = checkplayPid_Membership
    val feedShoppingPID: String? get() = checkplayPid_Click
}
