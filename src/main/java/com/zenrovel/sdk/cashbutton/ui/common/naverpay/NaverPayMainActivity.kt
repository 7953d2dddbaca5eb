package com.zenrovel.sdk.cashbutton.ui.common.naverpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Exchange of cash for Naver Pay points. */
class NaverPayMainActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity, parcel: UseCashParcel) {
            activity.start(Intent(activity, NaverPayMainActivity::class.java).putExtra("parcel:UseCashParcel", parcel), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, "Naver Pay")
    }

    class NaverPayProductListAdapter {
        class ItemViewHolder {
            companion object {
                @JvmStatic
                fun onItemClick(adapter: NaverPayProductListAdapter, item: com.zenrovel.sdk.cashbutton.core.entity.network.response.naverpay.item.ExchangeItemEntity, holder: ItemViewHolder, view: View?) {
                }
            }
        }
    }
}
