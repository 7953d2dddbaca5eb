package com.zenrovel.sdk.cashbutton.ui.common.cpc

import android.view.View

/** Click on the in-app browser's timer once it has run out: closes the browser. */
internal object CpcInAppBrowserTimerClick {
    @JvmStatic
    fun onInAppBrowserTick(activity: CpcInAppBrowserActivity, view: View?) = activity.finish()
}
