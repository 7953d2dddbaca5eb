package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.view.View
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallItemEntity

/** One offer wall tab's list, with its tab and sort choices. */
class OfferWallListFragment : Fragment() {
    var selectedTab: String = ""
    var selectedSort: String = ""

    companion object {
        @JvmStatic
        fun onTabItemClick(target: OfferWallListFragment, tab: String, position: Int, view: View?) {
            target.selectedTab = tab
        }

        @JvmStatic
        fun onSortItemClick(target: OfferWallListFragment, sort: String, position: Int, view: View?) {
            target.selectedSort = sort
        }
    }

    class OfferWallAdapter {
        class OfferWallContentViewHolder {
            companion object {
                @JvmStatic
                fun onContentClick(adapter: OfferWallAdapter, item: OfferWallItemEntity, holder: OfferWallContentViewHolder, view: View?) {
                }
            }
        }
    }
}
