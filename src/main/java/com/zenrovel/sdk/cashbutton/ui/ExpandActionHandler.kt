/*
 * Runs when the layout expands. It shows the background layer, requests a banner ad, shows
 * dashboard tips and the device-info toast. Then, only on a move out of HIDDEN, it either acquires
 * cash or requests popups.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.view.View
import com.zenrovel.sdk.cashbutton.core.common.PopupDialogHelper
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal class ExpandActionHandler(private val layout: CashButtonLayout) : (Boolean) -> Unit {
    override fun invoke(hasPopupAds: Boolean) {
        layout.binding?.avtCpBaseViewBackgroundActionLayer?.visibility = View.VISIBLE
        layout.binding?.avtCpBaseMediationBanner?.requestAD()
        layout.showDashBoardBubbleTips()
        layout.deviceInfoAgreementToast(callback = ShowPriorityPopupsAction(layout))

        val currentState = layout.clickState
        // Setting clickState to EXPANDED before branching means a second invoke while expanded
        // skips the cash and popup steps.
        if (currentState == CashButtonLayout.State.HIDDEN) {
            layout.clickState = CashButtonLayout.State.EXPANDED
            if (!hasPopupAds) {
                layout.actionCashAcquire(callback = RequestPopupAdsAction(layout))
            } else if (!PrefRepository.Account.hasShowGoogleAdidToast) {
                PopupDialogHelper.requestPopups(activity = layout.activity)
            }
        }
    }
}
