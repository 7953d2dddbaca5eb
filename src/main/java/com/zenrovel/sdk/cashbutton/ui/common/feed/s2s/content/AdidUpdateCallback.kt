/*
 * Picks the advertising ID for the feed request after PlatformDeviceManager.updateDeviceADID
 * reports back. A true result uses the freshly retrieved ID, and false falls back to the one
 * stored in PrefRepository.Account.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import com.zenrovel.sdk.cashbutton.core.platform.AndroidAdvertiseId
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal class AdidUpdateCallback(
    private val fragment: FeedContentListFragment,
    private val result: AndroidAdvertiseId,
    private val isReload: Boolean) {
    fun onAdidUpdated(value: Boolean) {
        if (value) {
            fragment.requestApi(result.adid, isReload)
        } else {
            fragment.requestApi(PrefRepository.Account.adid, isReload)
        }
    }
}
