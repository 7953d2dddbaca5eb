package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** One offer wall ad. */
class OfferWallViewActivity : AppRootActivity() {

    companion object {
        @JvmStatic
        fun onCloseClick(target: OfferWallViewActivity, view: View?) = target.finish()

        @JvmStatic
        fun onOfferWallClick(activity: OfferWallViewActivity, impression: ResOfferWallImpression, view: View?) = activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, "Offer wall")
    }

    fun onImpressionClicked(impression: ResOfferWallImpression, view: View?) = finish()
}
