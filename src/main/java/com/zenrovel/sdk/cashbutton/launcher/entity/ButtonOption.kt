package com.zenrovel.sdk.cashbutton.launcher.entity

/**
 * How the cash button is placed: as an overlay over the activity, and where it starts (a negative
 * position means the stored or default place).
 */
data class ButtonOption(
    val useOverlay: Boolean = true,
    val startPositionX: Float = -1f,
    val startPositionY: Float = -1f,
)
