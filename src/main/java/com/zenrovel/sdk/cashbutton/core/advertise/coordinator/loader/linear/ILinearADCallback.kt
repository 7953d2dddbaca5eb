package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear

import android.view.View

/** Outcome of a banner load; isBlocked tells the ad network refused this device. */
internal interface ILinearADCallback {
    fun onLoadSuccess(adView: View)
    fun onLoadFailed(isBlocked: Boolean)
}
