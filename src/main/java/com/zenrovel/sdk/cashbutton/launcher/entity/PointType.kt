package com.zenrovel.sdk.cashbutton.launcher.entity

/** Name the reward unit is shown under. */
enum class PointType { POINT, MILEAGE }
