package com.zenrovel.sdk.cashbutton.ui.cashmore.account.adapter

import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.UserAppItemEntity

/** Linked app accounts to choose from; a tap hands the account to onSelected. */
class AccountListAdapter(val items: List<UserAppItemEntity>, private val onSelected: (UserAppItemEntity) -> Unit) {
    class ItemViewHolder {
        companion object {
            @JvmStatic
            fun onAccountClicked(adapter: AccountListAdapter, item: UserAppItemEntity, view: View?) = adapter.onSelected(item)
        }
    }
}
