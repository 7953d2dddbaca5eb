/*
 * Uses the index passed back after cash acquisition to request popup ads or app popups.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.common.PopupDialogHelper
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal class RequestPopupAdsAction(private val layout: CashButtonLayout) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Ads for the index are requested when the toast flag is set or no app popups exist;
        // otherwise the index is dropped and app popups are requested.
        if (PrefRepository.Account.hasShowGoogleAdidToast || !PopupDialogHelper.hasAppPopups) {
            layout.binding?.avtCpBasePopupAdsView?.requestPopupAds(index)
        } else {
            PopupDialogHelper.requestPopups(activity = layout.activity)
        }
    }
}
