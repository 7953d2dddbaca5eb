/*
 * Handles the reply to an offer-wall tab request. On success it replaces
 * AppDataStore.OfferwallTab.tabList with the returned tabs. On either outcome it logs, then
 * invokes the caller's callback.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallTab
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class OfferwallTabSynchronizationCallback(private val callback: () -> Unit) :
    IEnvelopeCallback<ResOfferwallTab> {
    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.i { "AppDataStore#OfferwallTab -> synchronization -> getOfferwallTabs -> onFailure -> ${failure.rawValue}" }
        // The callback also runs on failure, so the caller always continues, and the previously
        // stored tab list is left as it was.
        this.callback.invoke()
    }

    override fun onSuccess(success: ResOfferwallTab) {
        LogTracer.i { "AppDataStore#OfferwallTab -> synchronization -> getOfferwallTabs -> onSuccess -> ${success.rawValue}" }
        AppDataStore.OfferwallTab.tabList = success.tabList
        this.callback.invoke()
    }
}
