package com.zenrovel.sdk.cashbutton.core.advertise.coordinator

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * Requests the popup ad shown while a box or ticket opens. Popup ads come from the SSP, which has
 * none in this build: every request ends in onFailure(isBlocked = false), and the box then goes on
 * without an ad when its setting allows.
 */
internal class PopupADCoordinator(
    private val activity: Activity,
    private val placementType: PlacementType,
    private val callback: IPopupADCoordinatorCallback,
) : AdvertiseLoader {

    enum class PlacementType { POP_POP_BOX, ATTENDANCE_BOX, CASH_BOX, TICKET, CASHBUTTON, ENDING }

    override fun requestAD() {
        LogTracer.i { "PopupADCoordinator -> requestAD { placementType: $placementType } -> no fill" }
        callback.onFailure(isBlocked = false)
    }

    override fun onPause() {}
    override fun onResume() {}
    override fun release() {}
}
