/*
 * Adapts a plain callback to AdLoadCallback. It runs the callback whenever onAdReady fires and
 * ignores the AdInfo.
 */
package kr.co.allabex.allabex.ui.my.ansim

import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback

class AdCallbackListener(val callback: () -> Unit) : AdLoadCallback {
    override fun onAdReady(adInfo: AdInfo?) {
        callback()
    }
}
