/*
 * Wraps a no-argument lambda as an AdLoadCallback that runs it on onAdReady, ignoring adInfo.
 */
package kr.co.allabex.allabex.ui.my.feedback

import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback

internal class AdEventListener(private val callback: () -> Unit) : AdLoadCallback {
    override fun onAdReady(adInfo: AdInfo?) {
        callback.invoke()
    }
}
