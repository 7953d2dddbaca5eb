/*
 * Answers two questions about ad network responses: whether a network type is skipped for a given
 * popup ad placement, and whether an error code marks a blocked response.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.entity.base.ADNetworkType
import com.igaworks.ssp.SSPErrorCode

internal object SSPNetworkHelper {
    /**
     * ADFIT is always excluded. FENNERA is excluded only when the AppInfo flag for its placement
     * group is set. Every other network is kept.
     */
    fun isExcludedNetwork(networkType: Int, placementType: PopupADCoordinator.PlacementType): Boolean = when {
        networkType == ADNetworkType.ADFIT.value -> true
        // The inner when lists every PlacementType with no else, so a new placement value will not
        // compile until it is given a flag here.
        networkType == ADNetworkType.FENNERA.value -> {
            when (placementType) {
                PopupADCoordinator.PlacementType.POP_POP_BOX,
                PopupADCoordinator.PlacementType.ATTENDANCE_BOX,
                PopupADCoordinator.PlacementType.CASH_BOX -> AppConstants.Setting.AppInfo.useExcludeBoxADNetwork
                PopupADCoordinator.PlacementType.TICKET -> AppConstants.Setting.AppInfo.useExcludeTicketADNetwork
                PopupADCoordinator.PlacementType.CASHBUTTON,
                PopupADCoordinator.PlacementType.ENDING -> AppConstants.Setting.AppInfo.useExcludeADNetwork
            }
        }
        else -> false
    }

    fun isBlocked(code: Int) = code == 9999

    /**
     * A null SSPErrorCode counts as 0, so it is never reported as blocked.
     */
    fun isBlocked(code: SSPErrorCode?) = (code?.errorCode ?: 0) == 9999
}
