/*
 * Decides from the advertising ID result whether the feed is requested, and with which ID. An
 * invalid ID or limited tracking shows the limit dialog and the empty state and sends nothing. An
 * ID flagged for update goes through updateDeviceADID and continues in AdidUpdateCallback.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import android.app.Activity

import com.zenrovel.sdk.cashbutton.core.platform.AndroidAdvertiseId
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class RequestFeedAdidCallback(
    private val activity: Activity,
    private val fragment: FeedContentListFragment,
    private val isReload: Boolean
) {
    fun onAdvertiseIdResult(result: AndroidAdvertiseId) {
        // The comparisons match only an explicit false or true.
        if ((false == result.isValid) || (true == result.isLimitAdTrackingEnabled)) {
            LogTracer.e(message = AdidLimitedLogMessage)
            PlatformDeviceManager.showLimitAdTrackingDialog(activity)
            fragment.feedListAdapter.setLimitTrackingView()
        } else {
            if (result.isUpdate) {
                PlatformDeviceManager.updateDeviceADID(activity, result.adid, AdidUpdateCallback(fragment, result, isReload)::onAdidUpdated)
            } else {
                fragment.requestApi(result.adid, isReload)
            }
        }
    }
}
