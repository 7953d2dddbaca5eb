package com.zenrovel.sdk.cashbutton.ui.common.inventory

import android.view.View
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity

/** The user's inventory tab. */
class InventoryMainFragment : Fragment() {
    class InventoryAdapter {
        class InventoryContentViewHolder {
            companion object {
                @JvmStatic
                fun onItemClick(fragment: InventoryMainFragment, item: InventoryItemEntity, holder: InventoryContentViewHolder, view: View?) {
                }
            }
        }
    }
}
