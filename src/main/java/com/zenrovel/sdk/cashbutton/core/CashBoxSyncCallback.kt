/*
 * Handles the cash box user reply: success copies the popup, availability, first-time and
 * interstitial flags into AppDataStore.CashBox and the age verification flag into
 * AppConstants.Account, then runs the callback and calls setTimeChecker.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUser
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class CashBoxSyncCallback(private val callback: () -> Unit) :
    IEnvelopeCallback<ResCashBoxUser> {
    override fun onSuccess(success: ResCashBoxUser) {
        AppDataStore.CashBox.also {
            it.showPopAD = success.showPopAD
            it.isAvailable = success.isAvailable
            it.isFirst = success.isFirst
            it.showInterstitial = success.showInterstitial
        }
        AppConstants.Account.needAgeVerification = success.needAgeVerification
        // Runs after the store is updated, so the callback sees the new flags.
        callback()
        AppDataStore.CashBox.setTimeChecker()
        LogTracer.i { "AppDataStore#CashBox -> synchronization:getCashBoxUser::onSuccess # ${success.rawValue} #" }
    }

    override fun onFailure(failure: EnvelopeFailure) {
        // Failure logs first and still runs the callback, leaving stored flags as they were.
        LogTracer.e { "AppDataStore#CashBox -> synchronization:getCashBoxUser::onFailure # ${failure.rawValue} #" }
        callback()
    }
}
