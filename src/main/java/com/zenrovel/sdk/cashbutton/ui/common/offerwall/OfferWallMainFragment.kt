package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.view.View
import androidx.fragment.app.Fragment

/** Host of the offer wall tabs. */
class OfferWallMainFragment : Fragment() {
    var selectedTab: Int = 0

    companion object {
        @JvmStatic
        fun onTabClick(target: OfferWallMainFragment, position: Int, view: View?) {
            target.selectedTab = position
        }
    }
}
