/*
 * Loads the INTERSTITIAL_NATIVE placement with ADLoaderBase's behaviour unchanged: requestAD logs
 * and reports NO_FILL (5002) to the callback, and show reports onClosed(false).
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback

/** INTERSTITIAL_NATIVE placement loader (see ADLoaderBase). */
internal class InterstitialNativeLoader(activity: Activity, placementID: String, callback: IADLoaderCallback) :
    ADLoaderBase(activity, placementID, callback) {
    override val loaderType = ADLoaderType.INTERSTITIAL_NATIVE
}
