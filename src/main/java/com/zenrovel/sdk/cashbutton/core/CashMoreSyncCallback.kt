/*
 * Handles the main reply for CashMore: success logs the raw reply, copies tab items, menu items
 * and the accumulate, roulette and cash use flags into AppDataStore.CashMore, then runs
 * successCallback; failure logs and hands the failure to failureCallback.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class CashMoreSyncCallback(
    private val successCallback: () -> Unit,
    private val failureCallback: (EnvelopeFailure) -> Unit
) : IEnvelopeCallback<ResMain> {
    override fun onSuccess(success: ResMain) {
        LogTracer.i { "AppDataStore#CashMore -> synchronization -> onSuccess -> ${success.rawValue}" }
        AppDataStore.CashMore.also {
            it.tabItems = success.tabItems
            it.menuItems = success.menuItems
            it.useAccumulate = success.useAccumulate
            it.useRoulette = success.useRoulette
            it.useCashUse = success.useCashUse
        }
        // Called only after all five fields are stored, so the callback reads the new menu state.
        this.successCallback()
    }

    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.i { "AppDataStore#CashMore -> synchronization -> onFailure -> ${failure.rawValue}" }
        this.failureCallback.invoke(failure)
    }
}
