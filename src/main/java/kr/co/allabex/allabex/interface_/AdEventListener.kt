package kr.co.allabex.allabex.interface_

import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.ui.ads.AdInfo

interface AdEventListener {
    /**
     * Called with the ad and the search content it belongs to (null when there is none).
     */
    fun onAdEvent(adInfo: AdInfo, searchContent: SearchContent?)
}
