package com.zenrovel.sdk.cashbutton.core.advertise.coordinator

/** Where a banner is placed. */
internal object LinearADCoordinator {
    enum class PlacementType { INAPP, DASHBOARD, CASHMORE }
}
