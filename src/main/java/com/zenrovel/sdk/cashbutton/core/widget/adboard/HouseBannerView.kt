package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.view.View
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

/** The SDK's own (house) banner: a tap opens the dashboard. */
object HouseBannerView {
    @JvmStatic
    fun openHouseBahnnerContent(context: Context, view: View?) {
        AvtDashBoardMainActivity.start(context = context)
    }
}
