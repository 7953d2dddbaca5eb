package com.zenrovel.sdk.cashbutton.ui.common.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.item.ExchangeItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Exchange of cash for products. */
class ExchangeMainActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity, parcel: UseCashParcel) {
            activity.start(Intent(activity, ExchangeMainActivity::class.java).putExtra("parcel:UseCashParcel", parcel), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, "Exchange")
    }

    class ProductListAdapter {
        class ItemViewHolder {
            companion object {
                @JvmStatic
                fun onItemClick(adapter: ProductListAdapter, item: ExchangeItemEntity, holder: ItemViewHolder, view: View?) {
                }
            }
        }
    }
}
