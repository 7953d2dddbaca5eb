/*
 * Loads the REWARD_VIDEO placement with ADLoaderBase's behaviour unchanged: requestAD reports
 * NO_FILL (5002), and show reports onClosed(false), so no reward completes.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.rewardvideo

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback

/** REWARD_VIDEO placement loader (see ADLoaderBase). */
internal class RewardVideoLoader(activity: Activity, placementID: String, callback: IADLoaderCallback) :
    ADLoaderBase(activity, placementID, callback) {
    override val loaderType = ADLoaderType.REWARD_VIDEO
}
