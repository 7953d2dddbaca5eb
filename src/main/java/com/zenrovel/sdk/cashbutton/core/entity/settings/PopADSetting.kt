package com.zenrovel.sdk.cashbutton.core.entity.settings

/** How often popup ads may show: at most max ads, interval apart. */
object PopADSetting {
    data class IntervalPolicy(val max: Int, val interval: Int)

    val intervalPolicies = arrayListOf<IntervalPolicy>()
}
