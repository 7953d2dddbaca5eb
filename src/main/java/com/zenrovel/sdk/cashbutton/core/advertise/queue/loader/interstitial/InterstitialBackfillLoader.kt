/*
 * Loads the INTERSTITIAL_BACKFILL placement with ADLoaderBase's request, show and lifecycle
 * behaviour unchanged. Only loaderType differs.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial

import android.view.View
import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback

/** INTERSTITIAL_BACKFILL placement loader (see ADLoaderBase). */
internal class InterstitialBackfillLoader(activity: Activity, placementID: String, callback: IADLoaderCallback) :
    ADLoaderBase(activity, placementID, callback) {
    companion object {
        @JvmStatic
        fun onClick(loader: InterstitialBackfillLoader, view: View?) = loader.show()
    }

    override val loaderType = ADLoaderType.INTERSTITIAL_BACKFILL
}
