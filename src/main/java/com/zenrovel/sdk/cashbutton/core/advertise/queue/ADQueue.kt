/*
 * Runs an ad waterfall: queued pairs of loader type and placement ID are tried one loader at a
 * time. poll builds the loader for the next pair, with this object as its callback, starts its
 * request and arms a main-thread timeout that moves on when no event arrives. Loader callbacks
 * either advance to the next pair or pass the result to the IADQueueCallback, unless the timeout
 * has cancelled that attempt. Pairs must be added before requestAD, and release stops the timeout
 * and the current loader.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.InterstitialBackfillLoader
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.InterstitialLoader
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.InterstitialNativeLoader
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.InterstitialVideoLoader
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.rewardvideo.RewardVideoLoader
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import java.util.LinkedList
import java.util.Queue

internal class ADQueue(
    private val activity: Activity,
    private val callback: IADQueueCallback,
) : IADLoaderCallback {

    /**
     * Each factory hands this ADQueue to the loader as its IADLoaderCallback, so every loader
     * event comes back to the overrides below.
     */
    private fun createInterstitialVideo(placementID: String) = InterstitialVideoLoader(activity, placementID, this)

    private fun createInterstitial(placementID: String) = InterstitialLoader(activity, placementID, this)

    private fun createInterstitialNative(placementID: String) = InterstitialNativeLoader(activity, placementID, this)

    private fun createBackfillBanner(placementID: String) = InterstitialBackfillLoader(activity, placementID, this)

    private fun createRewardVideo(placementID: String) = RewardVideoLoader(activity, placementID, this)

    /**
     * The loader now in flight; it is null between attempts, after a timeout and after a 9999
     * failure.
     */
    private var currentADQueue: ADLoaderBase? = null
    private val loaderQueue: Queue<Pair<ADLoaderType, String>> = LinkedList()
    /**
     * Set true by any loaded, opened or closed callback and by a 9999 failure, and not reset by
     * poll; the timeout only acts while it is false.
     */
    private var isEvent = false
    /**
     * Set when the timeout gives up on a loader so that late callbacks are not passed on; poll
     * clears it when it starts the next pair.
     */
    private var isEventCanceled = false
    private val leakHandler = Handler(Looper.getMainLooper())

    /**
     * Maps each ADLoaderType to a new loader; every branch builds one, so the nullable return is
     * never null here.
     */
    private fun loadFactory(item: Pair<ADLoaderType, String>): ADLoaderBase? {
        val placementID = item.second
        return when (item.first) {
            ADLoaderType.INTERSTITIAL_VIDEO -> createInterstitialVideo(placementID)
            ADLoaderType.INTERSTITIAL -> createInterstitial(placementID)
            ADLoaderType.INTERSTITIAL_NATIVE -> createInterstitialNative(placementID)
            ADLoaderType.INTERSTITIAL_BACKFILL -> createBackfillBanner(placementID)
            ADLoaderType.REWARD_VIDEO -> createRewardVideo(placementID)
        }
    }

    private fun poll() {
        // Clears any timeout left by the previous attempt, so at most one timer is pending.
        leakHandler.removeCallbacksAndMessages(null)
        loaderQueue.poll().let { item ->
            if (item != null) {
                isEventCanceled = false
                currentADQueue = loadFactory(item)
                currentADQueue?.requestAD()
                // if no loader event arrived in time, drop this loader and try the next one
                leakHandler.postDelayed({
                    // Example: with a timeout of 5000 ms (logged as 5sec) and no callback yet, the
                    // loader is released and the next pair starts.
                    if (isEvent.not()) {
                        LogTracer.e { "${NAME} -> poll -> requestAD -> fail(time over: ${AppConstants.Setting.Advertise.interstitialADTimeout / 1000}sec) // ADLoaderType: ${item.first.name}" }
                        isEventCanceled = true
                        currentADQueue?.release()
                        currentADQueue = null
                        poll()
                    }
                }, AppConstants.Setting.Advertise.interstitialADTimeout)
            } else {
                // Reached on the first request when nothing is queued, and after every pair has
                // failed or timed out; the caller gets the onFailed that takes no argument.
                LogTracer.i { "ADQueue -> poll -> queue empty" }
                callback.onFailed()
            }
        }
    }

    internal fun add(item: Pair<ADLoaderType, String>) {
        LogTracer.i { "ADQueue -> add -> { loaderType: ${item.first.name}, placementID: ${item.second} }" }
        loaderQueue.add(item)
    }

    internal fun add(list: List<Pair<ADLoaderType, String>>) {
        list.forEach {
            LogTracer.i { "ADQueue -> add(list) -> { loaderType: ${it.first.name}, placementID: ${it.second} }" }
            loaderQueue.add(it)
        }
    }

    fun requestAD() {
        poll()
    }

    /**
     * Lifecycle calls go only to the loader in flight and do nothing between attempts.
     */
    fun onPause() = currentADQueue?.onPause()

    fun onResume() = currentADQueue?.onResume()

    /**
     * Only cancels the pending timeout and releases the current loader; the field stays set and
     * queued pairs remain.
     */
    fun release() = leakHandler.removeCallbacksAndMessages(null).let { currentADQueue?.release() }

    // region callback from loader
    override fun onClosed(complete: Boolean) {
        isEvent = true
        LogTracer.i { "ADQueue -> IADLoaderCallback -> onClosed" }
        if (!isEventCanceled) {
            callback.onComplete(complete)
        }
    }

    override fun onFailed(code: Int) {
        LogTracer.e { "ADQueue -> IADLoaderCallback -> onFailed($code)" }
        when (code) {
            // Code 9999 ends the waterfall: the remaining pairs are dropped and the failure goes
            // to the caller with its code instead of the next loader being tried.
            9999 -> {
                currentADQueue?.release()
                currentADQueue = null
                loaderQueue.clear()
                isEvent = true
                if (!isEventCanceled) {
                    callback.onFailed(code)
                }
            }
            else -> {
                // Any other code moves on to the next pair, so the caller only hears of it if the
                // queue then turns out to be empty.
                currentADQueue?.release()
                currentADQueue = null
                poll()
            }
        }
    }

    override fun onLoaded() {
        when (val loader = currentADQueue) {
            // A load report with no current loader cannot be handed to the caller, so the queue
            // moves on to the next pair.
            null -> poll()
            else -> {
                LogTracer.i { "ADQueue -> IADLoaderCallback -> onLoaded" }
                isEvent = true
                // The loaded loader itself is passed up; the queue keeps its reference in
                // currentADQueue for onPause, onResume and release.
                if (!isEventCanceled) {
                    callback.onLoaded(loader)
                }
            }
        }
    }

    override fun onOpened() {
        isEvent = true
        LogTracer.i { "ADQueue -> IADLoaderCallback -> onOpened" }
        if (!isEventCanceled) {
            callback.onOpened()
        }
    }
    // endregion

    companion object {
        const val NAME = "ADQueue"
    }
}
