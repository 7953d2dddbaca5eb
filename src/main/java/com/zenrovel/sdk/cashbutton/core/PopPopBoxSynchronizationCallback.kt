/*
 * Handles the reply to a pop box user request. On success it copies the response's display flags
 * into AppDataStore.PopPopBox and the age-verification flag into AppConstants. It then invokes the
 * caller's callback and records a time checkpoint. On failure it invokes the callback and logs.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUser
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class PopPopBoxSynchronizationCallback(private val callback: () -> Unit) :
    IEnvelopeCallback<ResPopPopBoxUser> {

    override fun onFailure(failure: EnvelopeFailure) {
        // On failure the callback runs before logging, and setTimeChecker is never called, so the
        // time checkpoint stays unchanged.
        this.callback()
        LogTracer.e { "AppDataStore#PopPopBox -> synchronization -> getPopPopBoxUser -> onFailure -> ${failure.rawValue}" }
    }

    override fun onSuccess(success: ResPopPopBoxUser) {
        LogTracer.e { "AppDataStore --> PopPopBox --> synchronization --> ${success.isAvailable}" }
        AppDataStore.PopPopBox.showPopAD = success.showPopAD
        AppDataStore.PopPopBox.isAvailable = success.isAvailable
        AppDataStore.PopPopBox.isFirst = success.isFirst
        AppDataStore.PopPopBox.showInterstitial = success.showInterstitial
        AppConstants.Account.needAgeVerification = success.needAgeVerification
        // Runs after every flag is stored, so the callback sees the new values, but before
        // setTimeChecker.
        this.callback()
        AppDataStore.PopPopBox.setTimeChecker()
        LogTracer.i { "AppDataStore#PopPopBox -> synchronization -> getPopPopBoxUser -> onSuccess -> ${success.rawValue}" }
    }
}
