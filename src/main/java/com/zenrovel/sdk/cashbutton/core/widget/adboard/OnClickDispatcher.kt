/*
 * Single View.OnClickListener that sends a click to one of several handlers, chosen by kind. Kinds
 * 0 to 3 cast the three captured values to a banner, product-list or inventory owner, its item
 * entity and its holder, then call the matching static handler with the clicked view. Any other
 * kind treats type as a Context, view as an intent callback and skipExtra as a Dialog. The casts
 * are unchecked until the click, so a mismatched kind and argument set only fails at that point
 * with a ClassCastException.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.item.ExchangeItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedCreativeData
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedItemsData
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.inventory.InventoryMainFragment
import com.zenrovel.sdk.cashbutton.ui.common.naverpay.NaverPayMainActivity

// kind selects which click handler the captured values are passed to
class OnClickDispatcher(
    val type: Any,
    val view: Any,
    val kind: Int,
    val skipExtra: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The creative data travels in skipExtra here, while the other kinds use that slot for
            // the view holder.
            0 -> NativeBannerViewS2S.onBannerClick(type as NativeBannerViewS2S, view as FeedItemsData, skipExtra as FeedCreativeData, v)
            1 -> ExchangeMainActivity.ProductListAdapter.ItemViewHolder.onItemClick(type as ExchangeMainActivity.ProductListAdapter, view as ExchangeItemEntity, skipExtra as ExchangeMainActivity.ProductListAdapter.ItemViewHolder, v)
            2 -> InventoryMainFragment.InventoryAdapter.InventoryContentViewHolder.onItemClick(type as InventoryMainFragment, view as InventoryItemEntity, skipExtra as InventoryMainFragment.InventoryAdapter.InventoryContentViewHolder, v)
            3 -> NaverPayMainActivity.NaverPayProductListAdapter.ItemViewHolder.onItemClick(type as NaverPayMainActivity.NaverPayProductListAdapter, view as com.zenrovel.sdk.cashbutton.core.entity.network.response.naverpay.item.ExchangeItemEntity, skipExtra as NaverPayMainActivity.NaverPayProductListAdapter.ItemViewHolder, v)
            else -> {
                // hands an app-details settings intent to the callback, then closes the permission dialog
                @Suppress("UNCHECKED_CAST")
                val callback = view as ((intent: Intent) -> Unit)
                // Builds an app-details settings intent for the Context's own package without
                // starting it. The callback decides how to launch it, and the dialog is dismissed
                // only after the callback returns.
                Intent().let {
                    it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    it.data = Uri.fromParts("package", (type as Context).packageName, null)
                    callback(it)
                }
                (skipExtra as Dialog).dismiss()
            }
        }
    }
}
