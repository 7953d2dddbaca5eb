package com.zenrovel.sdk.cashbutton.core.advertise.coordinator

import android.view.View

/** Outcome of a popup ad request. */
internal interface IPopupADCoordinatorCallback {
    fun onSuccess(adView: View, isFullScreen: Boolean)
    fun onFailure(isBlocked: Boolean)
}
