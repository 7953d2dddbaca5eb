package com.zenrovel.sdk.cashbutton.core.entity.settings

/** Server settings of a reward CPC banner: its unit, reward and how long the landing must stay open. */
data class RewardCPCSetting(
    val unitID: String = "",
    val reward: Int = 0,
    val stayMillis: Long = 0L,
)
