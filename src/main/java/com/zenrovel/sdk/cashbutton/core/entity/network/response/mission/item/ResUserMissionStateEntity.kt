package com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.item

/** One day of the attendance mission and whether it was done. */
data class ResUserMissionStateEntity(
    val giveID: String = "",
    val day: Int = 0,
    val isComplete: Boolean = false,
    val rewardText: String = "",
)
