/*
 * Stores a fetched dashboard offer-wall payload in preferences, along with today's date formatted
 * as yyyyMMdd. It then removes every stored entry whose key appears in the participated list, and
 * finally tells the caller it is done.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.ResDashboardOfferWall
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

import org.joda.time.DateTime

class DashBoardSynchronizationCallback(private val callback : (Boolean) -> Unit) :
    IEnvelopeCallback<ResDashboardOfferWall> {

    /**
     * Failure is only logged, and the callback is not invoked.
     */
    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.e { "AppDataStore -> DashBoard.synchronization:getDashboardOfferWall::onFailure # $failure #" }
    }

    override fun onSuccess(success: ResDashboardOfferWall) {
        PrefRepository.DashBoard.offerWalls = success.rawValue
        PrefRepository.DashBoard.offerWallShowDay = DateTime().toString("yyyyMMdd")
        val participateArray = PrefRepository.DashBoard.participateOfferWalls
        // Walks the JSON array by index, and each element's string form is used as the key to
        // remove. An empty array removes nothing.
        for (index in 0 until participateArray.length()) {
            val appKey = participateArray[index].toString()
            PrefRepository.DashBoard.removeOfferWalls(appKey)
        }
        // Always passes false, and only after the pruning loop has finished.
        this.callback.invoke(false)
    }
}
