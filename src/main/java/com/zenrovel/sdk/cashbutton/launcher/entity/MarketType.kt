package com.zenrovel.sdk.cashbutton.launcher.entity

/** Store the partner app is distributed through. */
enum class MarketType { GooglePlayStore, OneStore }
